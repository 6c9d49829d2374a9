// Stand-in for the game's ChatScreen: it declares the methods that the mod hooks.
package net.minecraft;

/**
 * The chat input screen.
 */
public class class_408 extends class_437 {
    @Override
    public void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25432() {
    }
}
