/*
 * Drives the mod's settings screen through the host's config command and checks both the static
 * Config fields and the saved JSON file.
 */
package com.example.simple_chat_bubbles;

import com.example.simple_chat_bubbles.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class SettingsTest {
    @AfterEach
    void defaults() {
        Session.reset();
        // Writes the defaults back to the file so later tests and sessions read them.
        Config.save();
    }

    @Test
    void modListScreenSavesChangedOptionsAndResetBringsBackTheBoundDefault() throws Exception {
        Session.run("config", "Sound Volume = 0.7", "Enable Typing Dots = false", "save", "done");
        assertEquals(0.7f, Config.soundVolume);
        assertFalse(Config.enableTypingDots);
        JsonObject saved = JsonParser.parseString(Files.readString(Path.of("config", "simple_chat_bubbles.json")))
                .getAsJsonObject();
        assertEquals(0.7f, saved.get("soundVolume").getAsFloat());
        assertFalse(saved.get("enableTypingDots").getAsBoolean());

        // reset only sets the pending value to the bound default; save applies it, giving 0.4
        // again.
        Session.run("config", "reset Sound Volume", "save", "done");
        assertEquals(0.4f, Config.soundVolume);
    }
}
