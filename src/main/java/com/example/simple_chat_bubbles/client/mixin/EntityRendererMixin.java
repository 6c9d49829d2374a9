/*
 * Moves per-player data from an entity into its render state, then uses that state to draw chat
 * bubbles. captureDataForBubbles runs when method_62354 returns and writes the player's UUID,
 * method_17682 height and an invisible flag through RenderStateExtension. renderBubbles runs when
 * method_3936 returns, reads those values back, looks up ACTIVE_BUBBLES by UUID and hands the list
 * to ChatBubbleRenderer. The capture has to come first for a state, because the render hook sees
 * only the state and never the entity.
 */
package com.example.simple_chat_bubbles.client.mixin;

import com.example.simple_chat_bubbles.client.ChatBubble;
import com.example.simple_chat_bubbles.client.ChatBubbleRenderer;
import com.example.simple_chat_bubbles.client.LiveChatBubblesClient;
import com.example.simple_chat_bubbles.client.RenderStateExtension;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_10017;
import net.minecraft.class_10055;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297, S extends class_10017> {

    @Inject(method = "method_62354", at = @At("RETURN"))
    private void captureDataForBubbles(T entity, S state, float tickDelta, CallbackInfo ci) {
        // Non-player entities, and states without the extension, are skipped.
        if (entity instanceof class_1657 player && state instanceof RenderStateExtension extension) {
            extension.simple_chat_bubbles$setUuid(player.method_5667());
            extension.simple_chat_bubbles$setHeight(player.method_17682());
            // The flag is true when either method_5767 or method_7325 returns true; renderBubbles
            // then draws nothing for that player.
            extension.simple_chat_bubbles$setInvisible(player.method_5767() || player.method_7325());
        }
    }

    @Inject(method = "method_3936", at = @At("RETURN"), remap = true)
    protected void renderBubbles(S renderState, class_4587 matrices, class_11659 queue, class_12075 cameraState, CallbackInfo ci) {
        if (renderState instanceof class_10055 && renderState instanceof RenderStateExtension extension) {
            if (extension.simple_chat_bubbles$isInvisible()) return;

            class_310 client = class_310.method_1551();
            UUID uuid = extension.simple_chat_bubbles$getUuid();
            // A null UUID means the capture hook never filled this state, so there is nothing to
            // look up.
            if (uuid == null) return;

            List<ChatBubble> bubbles = LiveChatBubblesClient.ACTIVE_BUBBLES.get(uuid);
            // A missing or empty list means this player has no bubbles to draw.
            if (bubbles == null || bubbles.isEmpty()) return;

            float height = extension.simple_chat_bubbles$getHeight();

            // Bubbles are drawn into a buffer source taken from the client rather than into the
            // queue argument, and nothing is drawn when that source is null.
            class_4597 vertexConsumers = client.method_22940().method_23000();
            if (vertexConsumers != null) {
                matrices.method_22903();
                // The anchor is the captured height plus 0.3, so a captured height of 1.8 gives
                // 2.1.
                ChatBubbleRenderer.renderBubbles(matrices, vertexConsumers, bubbles, height + 0.3f, uuid);
                matrices.method_22909();
            }
        }
    }
}
