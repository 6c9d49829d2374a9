// Stand-in for the game's MessageIndicator.
package net.minecraft;

/**
 * A chat line's indicator (empty).
 */
public class class_7591 {
}
