// Stand-in for the game's PlayerEntityRenderState.
package net.minecraft;

/**
 * What a renderer draws of a player in one frame.
 */
public class class_10055 extends class_10017 {
}
