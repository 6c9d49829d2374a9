// Stand-in for the config-screen library's FloatSliderControllerBuilder.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * A slider of floats.
 */
public final class FloatSliderControllerBuilder extends SliderControllerBuilder<Float, FloatSliderControllerBuilder> {
    /** The slider of a float option. */
    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    @Override
    Float of(double value) {
        return (float) value;
    }
}
