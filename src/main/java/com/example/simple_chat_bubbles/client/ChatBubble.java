/*
 * Holds one bubble's text, whether it is a typing indicator, and its creation time in epoch
 * milliseconds, which ChatBubbleRenderer compares against the current time for fading and expiry.
 */
package com.example.simple_chat_bubbles.client;

public class ChatBubble {
    private final String text;
    private final long timestamp;
    private final boolean isTyping;

    public ChatBubble(String text) {
        this(text, false);
    }

    public ChatBubble(String text, boolean isTyping) {
        this.text = text;
        this.isTyping = isTyping;
        this.timestamp = System.currentTimeMillis();
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isTyping() {
        return isTyping;
    }
}
