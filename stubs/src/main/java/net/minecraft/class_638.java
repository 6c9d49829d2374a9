// Stand-in for the game's client world: its entities, lookups, random source and sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The loaded world: players and other entities.
 */
public class class_638 {
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();

    /** Adds an entity to the world. */
    public void add(class_1297 entity) {
        entities.add(entity);
    }

    /** The player with this UUID, or null. */
    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    /** The players, in the order they joined. */
    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    /** The entities but {@code except} whose box meets {@code box} and that pass {@code filter}. */
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> filter) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity != except && entity.method_5829().intersects(box) && filter.test(entity)) found.add(entity);
        }
        return found;
    }

    /** The world's random source. */
    public class_5819 method_8409() {
        return random;
    }

    /** Plays a sound at a position; the stand-in prints it. */
    public void method_8465(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch, long seed) {
        // Prints for any source; the game plays it only when the source is you.
        System.out.printf("sound %s at %.2f %.2f %.2f volume %.2f pitch %.2f%n", sound.id(), x, y, z, volume, pitch);
    }
}
