// Stand-in for the game's EntityRenderDispatcher: only its camera.
package net.minecraft;

/**
 * Renders entities as seen from the camera.
 */
public class class_898 {
    /** The camera. */
    public final class_4184 field_4686 = new class_4184();
}
