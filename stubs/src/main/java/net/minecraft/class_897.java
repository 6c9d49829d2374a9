// Stand-in for the game's EntityRenderer: it fills and draws nothing of its own.
package net.minecraft;

/**
 * Renders one kind of entity from its render state.
 */
public class class_897<T extends class_1297, S extends class_10017> {
    /** Copies what drawing needs from the entity into the state, each frame. */
    public void method_62354(T entity, S state, float tickDelta) {
    }

    /** Draws the state where the matrices put it. */
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
    }
}
