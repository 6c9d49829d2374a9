// Stand-in for Mod Menu's ConfigScreenFactory.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/**
 * Makes a mod's settings screen.
 */
@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    /** The screen, returning to {@code parent} when done. */
    S create(class_437 parent);
}
