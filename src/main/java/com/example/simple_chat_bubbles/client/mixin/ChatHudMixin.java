/*
 * Hooks the start of the targeted class_338 method so that each incoming message, while
 * Config.enableBubbles is true, reaches LiveChatBubblesClient.handleIncomingChat as plain text
 * from getString.
 */
package com.example.simple_chat_bubbles.client.mixin;

import com.example.simple_chat_bubbles.client.LiveChatBubblesClient;
import com.example.simple_chat_bubbles.config.Config;

import net.minecraft.class_2561;
import net.minecraft.class_338;
import net.minecraft.class_7469;
import net.minecraft.class_7591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_338.class)
public class ChatHudMixin {

    @Inject(method = "method_44811", at = @At("HEAD"))
    private void onAddMessage(class_2561 message, class_7469 signature, class_7591 indicator, CallbackInfo ci) {
        // Null messages are skipped before getString is called; the original method runs either
        // way, because the hook never cancels.
        if (message != null && Config.enableBubbles) {
            LiveChatBubblesClient.handleIncomingChat(message.getString());
        }
    }
}
