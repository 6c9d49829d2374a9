/*
 * Declares getter and setter pairs for a UUID, a float height and an invisibility flag, each
 * prefixed with simple_chat_bubbles$.
 */
package com.example.simple_chat_bubbles.client;

import java.util.UUID;

public interface RenderStateExtension {
    UUID simple_chat_bubbles$getUuid();
    void simple_chat_bubbles$setUuid(UUID uuid);

    float simple_chat_bubbles$getHeight();
    void simple_chat_bubbles$setHeight(float height);

    boolean simple_chat_bubbles$isInvisible();
    void simple_chat_bubbles$setInvisible(boolean invisible);
}
