// Stand-in for the game's SoundEvent.
package net.minecraft;

/**
 * A sound, by its id.
 */
public record class_3414(String id) {
}
