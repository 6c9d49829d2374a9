// Stand-in for the game's Entity: position, size, name, type and flags.
package net.minecraft;

import java.util.List;
import java.util.UUID;

/**
 * An entity standing at a position, 0.6 wide.
 */
public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1299 type;
    private final class_2561 name;
    private final double x;
    private final double y;
    private final double z;
    private final boolean invisible;

    /** An entity of a type such as {@code armor_stand}. */
    public class_1297(String type, String name, double x, double y, double z, boolean invisible) {
        this.type = new class_1299(type);
        this.name = class_2561.method_43470(name);
        this.x = x;
        this.y = y;
        this.z = z;
        this.invisible = invisible;
    }

    /** The UUID. */
    public UUID method_5667() {
        return uuid;
    }

    /** The name. */
    public class_2561 method_5477() {
        return name;
    }

    /** X. */
    public double method_23317() {
        return x;
    }

    /** Y, at the feet. */
    public double method_23318() {
        return y;
    }

    /** Z. */
    public double method_23321() {
        return z;
    }

    /** The height of the type's box. */
    public float method_17682() {
        return type.height();
    }

    /** The box around the entity. */
    public class_238 method_5829() {
        // Every entity is 0.6 wide and centred here, unlike the game, where the width comes from
        // the type.
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + method_17682(), z + 0.3);
    }

    /** The squared distance to another entity. */
    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Whether it is invisible. */
    public boolean method_5767() {
        return invisible;
    }

    /** Whether a custom name tag shows; none here does. */
    public boolean method_5807() {
        // Always false in this stub; the game reads the entity's own flag.
        return false;
    }

    /** Whether anything rides it; nothing here does. */
    public boolean method_5782() {
        // Always false in this stub, unlike the game.
        return false;
    }

    /** What rides it. */
    public List<class_1297> method_5685() {
        return List.of();
    }

    /** The type. */
    public class_1299 method_5864() {
        return type;
    }
}
