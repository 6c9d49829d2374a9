// Stand-in for the Fabric loader's ModInitializer.
package net.fabricmc.api;

/**
 * The "main" entrypoint, called first at start.
 */
public interface ModInitializer {
    /** Called once when the mod loads. */
    void onInitialize();
}
