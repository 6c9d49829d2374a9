// Stand-in for the mixin library's CallbackInfo, handed to each injected handler.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * Passed to a handler on each call; the handlers here read nothing from it.
 */
public class CallbackInfo {
}
