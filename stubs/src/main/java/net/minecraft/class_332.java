// Stand-in for the game's DrawContext.
package net.minecraft;

/**
 * A screen's drawing context (empty).
 */
public class class_332 {
}
