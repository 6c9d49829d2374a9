// Stand-in for the game's OrderedText: one wrapped line.
package net.minecraft;

/**
 * A line of text as the text renderer wrapped it.
 */
public record class_5481(String string) {
}
