// Stand-in for the mixin library's @Mixin; host.MixinAgent reads it from the class file.
package org.spongepowered.asm.mixin;

/**
 * Names the class that this mixin is woven into.
 */
public @interface Mixin {
    /** The target class. */
    Class<?>[] value();
}
