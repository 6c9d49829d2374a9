// Stand-in for the game's PlayerEntity.
package net.minecraft;

/**
 * A player, 1.8 high.
 */
public class class_1657 extends class_1297 {
    private final boolean spectator;

    /** A player at a position. */
    public class_1657(String name, double x, double y, double z, boolean invisible, boolean spectator) {
        super("player", name, x, y, z, invisible);
        this.spectator = spectator;
    }

    /** Whether the player is in spectator mode. */
    public boolean method_7325() {
        return spectator;
    }
}
