// Stand-in for the game's Text: plain strings only.
package net.minecraft;

/**
 * A piece of chat text.
 */
public class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    /** A literal text. */
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    /** A text of a string. */
    public static class_2561 method_30163(String string) {
        return new class_2561(string);
    }

    /** The plain string, formatting dropped. */
    public String getString() {
        return string;
    }
}
