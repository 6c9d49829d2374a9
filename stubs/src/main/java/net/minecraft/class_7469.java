// Stand-in for the game's MessageSignatureData.
package net.minecraft;

/**
 * A chat line's signature (empty).
 */
public class class_7469 {
}
