// Stand-in for the config-screen library's number sliders: the part the float and double ones share.
package dev.isxander.yacl3.api.controller;

/**
 * Takes a number, kept to the range and rounded to the step.
 */
abstract class SliderControllerBuilder<T extends Number, B extends SliderControllerBuilder<T, B>>
        implements ControllerBuilder<T> {
    private double min;
    private double max;
    private double step;

    /** Sets the lowest and highest value. */
    @SuppressWarnings("unchecked")
    public B range(T min, T max) {
        this.min = min.doubleValue();
        this.max = max.doubleValue();
        return (B) this;
    }

    /** Sets the step between values. */
    @SuppressWarnings("unchecked")
    public B step(T step) {
        this.step = step.doubleValue();
        return (B) this;
    }

    abstract T of(double value);

    @Override
    public T parse(String text) {
        double value = min + Math.round((Double.parseDouble(text) - min) / step) * step;
        return of(Math.max(min, Math.min(max, value)));
    }

    @Override
    public String range() {
        return " (" + of(min) + " to " + of(max) + ", step " + of(step) + ")";
    }
}
