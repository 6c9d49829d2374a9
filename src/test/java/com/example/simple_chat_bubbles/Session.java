package com.example.simple_chat_bubbles;

import com.example.simple_chat_bubbles.client.ChatBubble;
import com.example.simple_chat_bubbles.client.LiveChatBubblesClient;
import com.example.simple_chat_bubbles.config.Config;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import host.Main;
import net.minecraft.class_310;

/**
 * Runs host sessions for the tests, from the settings' defaults and no bubbles.
 */
final class Session {
    private Session() {
    }

    /** Puts every setting back to its default and drops all bubbles. */
    static void reset() {
        // Config and ACTIVE_BUBBLES are static and outlive a session, so without this one test's
        // settings and bubbles would reach the next. These are the defaults StartTest finds in a
        // new file.
        Config.enableBubbles = true;
        Config.enableTypingDots = true;
        Config.hideInFirstPerson = true;
        Config.enableSounds = true;
        Config.soundVolume = 0.4f;
        Config.maxRenderDistance = 64.0;
        Config.bubbleOpacity = 0.8f;
        Config.fovCorrection = true;
        LiveChatBubblesClient.ACTIVE_BUBBLES.clear();
    }

    /** Runs the lines as one session and returns what it printed. */
    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush, so everything the host printed is in the buffer when it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            // Put back in finally, so a failing session still leaves later output going to the
            // console.
            System.setOut(out);
        }
        return printed.toString();
    }

    /** The texts of the bubbles over the last session's player of that index, newest first. */
    static List<String> bubbles(int player) {
        var uuid = class_310.method_1551().field_1687.method_18456().get(player).method_5667();
        return LiveChatBubblesClient.ACTIVE_BUBBLES.getOrDefault(uuid, List.of()).stream()
                .map(bubble -> bubble.isTyping() ? "..." : bubble.getText()).toList();
    }
}
