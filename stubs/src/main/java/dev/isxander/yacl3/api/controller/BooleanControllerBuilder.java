// Stand-in for the config-screen library's BooleanControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Takes true or false.
 */
public final class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    /** The controller of a boolean option. */
    public static BooleanControllerBuilder create(Option<Boolean> option) {
        return new BooleanControllerBuilder();
    }

    @Override
    public Boolean parse(String text) {
        if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(text);
        return Boolean.valueOf(text);
    }
}
