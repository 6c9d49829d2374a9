// Stand-in for the config-screen library's Option: a value bound to a getter and a setter.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

/**
 * One setting: its name, description, binding (default, getter, setter), controller and the value
 * pending until save.
 */
public final class Option<T> {
    class_2561 name;
    private OptionDescription description;
    private T defaultValue;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pending;

    /** A builder of an option. */
    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    String show() {
        return name.getString() + " = " + pending + controller.range();
    }

    boolean set(String text) {
        try {
            pending = controller.parse(text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    void reset() {
        pending = defaultValue;
    }

    void apply() {
        setter.accept(pending);
    }

    /** Builds an option. */
    public static final class Builder<T> {
        private final Option<T> option = new Option<>();
        private Function<Option<T>, ControllerBuilder<T>> controller;

        /** Sets the name. */
        public Builder<T> name(class_2561 name) {
            option.name = name;
            return this;
        }

        /** Sets the description. */
        public Builder<T> description(OptionDescription description) {
            option.description = description;
            return this;
        }

        /** Binds the option: its default, and how the value is read and written. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            option.defaultValue = defaultValue;
            option.getter = getter;
            option.setter = setter;
            return this;
        }

        /** Sets how values are taken. */
        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        /** The option, holding the bound value. */
        public Option<T> build() {
            option.controller = controller.apply(option);
            option.pending = option.getter.get();
            return option;
        }
    }
}
