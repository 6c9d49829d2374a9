// Stand-in for the mixin library's @At.
package org.spongepowered.asm.mixin.injection;

/**
 * An injection point: HEAD, or RETURN (before every return).
 */
public @interface At {
    /** The point's name. */
    String value();
}
