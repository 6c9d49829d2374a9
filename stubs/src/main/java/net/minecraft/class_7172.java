// Stand-in for the game's SimpleOption.
package net.minecraft;

/**
 * One option's value.
 */
public class class_7172<T> {
    private final T value;

    class_7172(T value) {
        this.value = value;
    }

    /** The value. */
    public T method_41753() {
        return value;
    }
}
