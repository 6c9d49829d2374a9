// Stand-in for the config-screen library's OptionDescription.
package dev.isxander.yacl3.api;

import java.util.List;

import net.minecraft.class_2561;

/**
 * The text that tells what an option does.
 */
public record OptionDescription(List<class_2561> text) {
    /** A description of these lines. */
    public static OptionDescription of(class_2561... text) {
        return new OptionDescription(List.of(text));
    }
}
