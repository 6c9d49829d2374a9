package com.example.simple_chat_bubbles;

import com.example.simple_chat_bubbles.config.Config;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point; loads the shared configuration once at startup so client-side code can read
 * its static fields.
 */
public class Simple_chat_bubbles implements ModInitializer {

    /**
     * Also used as the logger name, so log lines are tagged with this identifier.
     */
    public static final String MOD_ID = "simple_chat_bubbles";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // --- 加载配置文件 ---
        Config.load();

        LOGGER.info("Simple Chat Bubbles Initialized with loaded Config!");
    }
}
