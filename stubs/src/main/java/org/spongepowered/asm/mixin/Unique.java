// Stand-in for the mixin library's @Unique: a member added to the target as it is.
package org.spongepowered.asm.mixin;

/**
 * Marks a member that is added to the target under its own name.
 */
public @interface Unique {
}
