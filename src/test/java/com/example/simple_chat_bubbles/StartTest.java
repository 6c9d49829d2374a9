/*
 * Runs the mod's main entrypoints against three states of the config file: missing, partial and
 * unparsable.
 */
package com.example.simple_chat_bubbles;

import com.example.simple_chat_bubbles.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.Main;
import net.fabricmc.api.ModInitializer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    /**
     * Relative to the working directory, where start() writes the file.
     */
    private static final Path FILE = Path.of("config", "simple_chat_bubbles.json");

    private static void start() throws Exception {
        // The same step the host's main runs first, without the client entrypoints or a session.
        for (Object mod : Main.entrypoints("main")) ((ModInitializer) mod).onInitialize();
    }

    @AfterEach
    void defaults() {
        Session.reset();
    }

    @Test
    void mainEntrypointCreatesTheConfigThenReadsTheKeysItHoldsAndSurvivesABrokenFile() throws Exception {
        Files.deleteIfExists(FILE);
        start();
        JsonObject created = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // A created file holds all eight settings that Session.reset covers.
        assertEquals(8, created.size());
        assertEquals(0.4f, created.get("soundVolume").getAsFloat());
        assertTrue(created.get("enableBubbles").getAsBoolean());

        // Only the keys present are read; those missing keep the default values.
        Files.writeString(FILE, "{\"enableSounds\": false, \"maxRenderDistance\": 32}");
        start();
        assertFalse(Config.enableSounds);
        assertEquals(32.0, Config.maxRenderDistance);
        assertTrue(Config.enableTypingDots);
        assertEquals(0.8f, Config.bubbleOpacity);

        // Broken JSON neither throws nor changes values: the last read's false and 32 remain.
        Files.writeString(FILE, "{\"enableSounds\": tru");
        start();
        assertFalse(Config.enableSounds);
        assertEquals(32.0, Config.maxRenderDistance);
    }
}
