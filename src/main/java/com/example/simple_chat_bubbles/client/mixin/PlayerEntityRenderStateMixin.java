/*
 * Adds three fields to class_10055 and implements RenderStateExtension over them, so
 * EntityRendererMixin can write a player's UUID, height and invisible flag during capture and read
 * them back when rendering bubbles.
 */
package com.example.simple_chat_bubbles.client.mixin;

import com.example.simple_chat_bubbles.client.RenderStateExtension;

import java.util.UUID;

import net.minecraft.class_10055;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10055.class)
public class PlayerEntityRenderStateMixin implements RenderStateExtension {
    @Unique private UUID chatBubbleUuid;
    @Unique private float chatBubbleHeight;
    @Unique private boolean chatBubbleInvisible;

    @Override public UUID simple_chat_bubbles$getUuid() { return chatBubbleUuid; }
    @Override public void simple_chat_bubbles$setUuid(UUID uuid) { this.chatBubbleUuid = uuid; }
    @Override public float simple_chat_bubbles$getHeight() { return chatBubbleHeight; }
    @Override public void simple_chat_bubbles$setHeight(float height) { this.chatBubbleHeight = height; }
    @Override public boolean simple_chat_bubbles$isInvisible() { return chatBubbleInvisible; }
    @Override public void simple_chat_bubbles$setInvisible(boolean invisible) { this.chatBubbleInvisible = invisible; }
}
