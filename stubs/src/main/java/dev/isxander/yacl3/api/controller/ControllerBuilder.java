// Stand-in for the config-screen library's ControllerBuilder: how an option takes typed values.
package dev.isxander.yacl3.api.controller;

/**
 * Turns what is typed into an option's value.
 */
public interface ControllerBuilder<T> {
    /** The value {@code text} stands for; IllegalArgumentException where it is not one. */
    T parse(String text);

    /** What the controller takes, shown after the value. */
    default String range() {
        return "";
    }
}
