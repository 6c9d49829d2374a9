// Stand-in for the Fabric loader's ClientModInitializer.
package net.fabricmc.api;

/**
 * The "client" entrypoint, called after every "main" one.
 */
public interface ClientModInitializer {
    /** Called once when the client starts. */
    void onInitializeClient();
}
