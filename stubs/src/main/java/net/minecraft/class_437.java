// Stand-in for the game's Screen.
package net.minecraft;

/**
 * A screen; the client calls init when it opens, render each frame and removed when it closes.
 */
public class class_437 {
    /** Called when the screen opens. */
    public void method_25426() {
    }

    /** Called each frame. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** Called when the screen closes. */
    public void method_25432() {
    }
}
