// Stand-in for the Fabric loader's FabricLoader: only the config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * The loader's view of the game folder, which is the working directory.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** The one loader. */
    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** {@code config/} under the working directory, created if missing. */
    public Path getConfigDir() {
        Path config = Path.of("config");
        config.toFile().mkdirs();
        return config;
    }
}
