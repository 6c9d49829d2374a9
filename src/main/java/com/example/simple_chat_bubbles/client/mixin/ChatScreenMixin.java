/*
 * Keeps the local player's typing flag in LiveChatBubblesClient in step with the class_408 screen.
 * The flag is set true after method_25426 returns and again at the start of every method_25394
 * call, then set false at the start of method_25432. Each hook keys the call by the id from
 * method_5667 on client.field_1724 and does nothing while that field is null.
 */
package com.example.simple_chat_bubbles.client.mixin;

import com.example.simple_chat_bubbles.client.LiveChatBubblesClient;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_408.class)
public class ChatScreenMixin {

    @Inject(method = "method_25426", at = @At("RETURN"))
    private void onChatOpen(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) LiveChatBubblesClient.setTyping(client.field_1724.method_5667(), true);
    }

    /**
     * The true call repeats on every invocation rather than once at open, so it keeps being sent
     * for as long as this method is called.
     */
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void onChatRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) LiveChatBubblesClient.setTyping(client.field_1724.method_5667(), true);
    }

    /**
     * Runs at HEAD, so the flag is cleared before the target's own close logic; with a null
     * field_1724 nothing is cleared.
     */
    @Inject(method = "method_25432", at = @At("HEAD"))
    private void onChatClose(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) LiveChatBubblesClient.setTyping(client.field_1724.method_5667(), false);
    }
}
