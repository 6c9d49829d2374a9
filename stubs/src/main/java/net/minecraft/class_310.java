// Stand-in for the game's client (MinecraftClient): host.Main sets its world, you and the screen.
package net.minecraft;

/**
 * The running client: world, you, options, text renderer, camera, screen and the frame's buffer.
 */
public class class_310 {
    private static class_310 instance;

    /** The world, or null. */
    public class_638 field_1687;
    /** You, or null. */
    public class_1657 field_1724;
    /** The options. */
    public final class_315 field_1690 = new class_315();
    /** The text renderer. */
    public final class_327 field_1772 = new class_327();
    /** The open screen, or null. */
    public class_437 field_1755;
    private final class_898 dispatcher = new class_898();
    private final class_4599 buffers = new class_4599();

    /** A new client, which becomes the running one. */
    public class_310() {
        instance = this;
    }

    /** The running client. */
    public static class_310 method_1551() {
        return instance;
    }

    /** The entity render dispatcher, which holds the camera. */
    public class_898 method_1561() {
        return dispatcher;
    }

    /** The buffers of the frame. */
    public class_4599 method_22940() {
        return buffers;
    }

    /** Sets the screen: the old one is removed, the new one initialised. */
    public void method_1507(class_437 screen) {
        // A null screen stays null here; the game may open the title or death screen instead.
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25426();
    }
}
