// Stand-in for the game's Camera: it looks along +Z, level.
package net.minecraft;

/**
 * The camera at your eyes.
 */
public class class_4184 {
    /** The yaw in degrees. */
    public float method_19330() {
        // Always 0 here.
        return 0F;
    }

    /** The pitch in degrees. */
    public float method_19329() {
        return 0F;
    }
}
