// Stand-in for the config-screen library's DoubleSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * A slider of doubles.
 */
public final class DoubleSliderControllerBuilder
        extends SliderControllerBuilder<Double, DoubleSliderControllerBuilder> {
    /** The slider of a double option. */
    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder();
    }

    @Override
    Double of(double value) {
        return value;
    }
}
