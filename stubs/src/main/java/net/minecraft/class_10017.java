// Stand-in for the game's EntityRenderState.
package net.minecraft;

/**
 * What a renderer draws of an entity in one frame.
 */
public class class_10017 {
}
