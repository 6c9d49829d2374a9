// Stand-in for the game's SoundCategory: the one category the mod names.
package net.minecraft;

/**
 * A sound's volume slider.
 */
public enum class_3419 {
    /** The category of the pop sound. */
    field_15248
}
