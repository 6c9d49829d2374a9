// Stand-in for the game's EntityType: its key and its box height.
package net.minecraft;

/**
 * An entity type such as {@code player} or {@code armor_stand}.
 */
public record class_1299(String id) {
    /** The translation key, such as {@code entity.minecraft.armor_stand}. */
    public String method_5882() {
        return "entity.minecraft." + id;
    }

    float height() {
        return switch (id) {
            case "player" -> 1.8F;
            case "armor_stand" -> 1.975F;
            // Other types get 1.0 here, not their own height.
            default -> 1.0F;
        };
    }
}
