// Stand-in for the game's SoundEvents: the one sound the mod plays.
package net.minecraft;

/**
 * The game's sounds.
 */
public class class_3417 {
    /** The UI click. */
    public static final class_3414 field_15015 = new class_3414("ui.button.click");
}
