// Stand-in for Mod Menu's ModMenuApi, the "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

/**
 * What a mod hands the mod list.
 */
public interface ModMenuApi {
    /** The factory of the mod's settings screen. */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
