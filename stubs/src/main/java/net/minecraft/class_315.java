// Stand-in for the game's GameOptions: perspective and field of view.
package net.minecraft;

/**
 * The player's options.
 */
public class class_315 {
    /** The camera perspective; host.Main's {@code view} sets it. */
    public class_5498 perspective = class_5498.FIRST_PERSON;
    private final class_7172<Integer> fov = new class_7172<>(70);

    /** The camera perspective. */
    public class_5498 method_31044() {
        return perspective;
    }

    /** The field of view in degrees. */
    public class_7172<Integer> method_41808() {
        return fov;
    }
}
