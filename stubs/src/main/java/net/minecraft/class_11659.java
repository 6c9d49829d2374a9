// Stand-in for the game's OrderedRenderCommandQueue.
package net.minecraft;

/**
 * The queue of draw commands (empty).
 */
public class class_11659 {
}
