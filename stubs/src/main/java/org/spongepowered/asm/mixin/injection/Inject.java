// Stand-in for the mixin library's @Inject; host.MixinAgent reads it from the class file.
package org.spongepowered.asm.mixin.injection;

/**
 * Calls the annotated handler from the named target method.
 */
public @interface Inject {
    /** The target method's name. */
    String method();

    /** Where the call goes: HEAD or RETURN. */
    At at();

    /** Ignored: the stand-in works on the names as written. */
    boolean remap() default true;
}
