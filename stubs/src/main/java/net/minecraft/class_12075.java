// Stand-in for the game's CameraRenderState.
package net.minecraft;

/**
 * The camera's state for a frame (empty).
 */
public class class_12075 {
}
