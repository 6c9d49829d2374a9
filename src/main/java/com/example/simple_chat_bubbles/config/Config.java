/*
 * Holds the bubble settings as mutable static fields and persists them with Gson to
 * simple_chat_bubbles.json in the Fabric config directory. load reads only the keys present in the
 * file, so missing keys keep their defaults, and when the file is absent it writes the defaults
 * out through save. save writes all eight keys from the current field values, and the config
 * screen calls it after edits.
 */
package com.example.simple_chat_bubbles.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.loader.api.FabricLoader;

public class Config {
    public static boolean enableBubbles = true;
    public static boolean enableTypingDots = true;
    public static boolean hideInFirstPerson = true;
    public static boolean enableSounds = true;
    public static float soundVolume = 0.4f;
    public static double maxRenderDistance = 64.0;
    public static float bubbleOpacity = 0.8f;
    public static boolean fovCorrection = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is resolved once, when the class is first loaded.
     */
    private static final File FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "simple_chat_bubbles.json");

    public static void load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                // A value of the wrong type, such as a string for soundVolume, makes its getAs
                // call throw; fields assigned before that key keep their new values and later ones
                // keep their old values.
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                if (json.has("enableBubbles")) enableBubbles = json.get("enableBubbles").getAsBoolean();
                if (json.has("enableTypingDots")) enableTypingDots = json.get("enableTypingDots").getAsBoolean();
                if (json.has("hideInFirstPerson")) hideInFirstPerson = json.get("hideInFirstPerson").getAsBoolean();
                if (json.has("enableSounds")) enableSounds = json.get("enableSounds").getAsBoolean();
                // Numbers are taken as stored, with no range check, so a soundVolume of 5 in the
                // file stays 5 even though the screen slider stops at 1.
                if (json.has("soundVolume")) soundVolume = json.get("soundVolume").getAsFloat();
                if (json.has("maxRenderDistance")) maxRenderDistance = json.get("maxRenderDistance").getAsDouble();
                if (json.has("bubbleOpacity")) bubbleOpacity = json.get("bubbleOpacity").getAsFloat();
                if (json.has("fovCorrection")) fovCorrection = json.get("fovCorrection").getAsBoolean();
            } catch (Exception e) {
                System.err.println("Failed to load Simple Chat Bubbles config!");
                e.printStackTrace();
            }
        } else {
            // On first run the defaults are written out, so the file exists to be edited.
            save();
        }
    }

    public static void save() {
        // A fresh JsonObject is built from the fields on each call, so the file ends up with every
        // key, including any it lacked before.
        try (FileWriter writer = new FileWriter(FILE)) {
            JsonObject json = new JsonObject();
            json.addProperty("enableBubbles", enableBubbles);
            json.addProperty("enableTypingDots", enableTypingDots);
            json.addProperty("hideInFirstPerson", hideInFirstPerson);
            json.addProperty("enableSounds", enableSounds);
            json.addProperty("soundVolume", soundVolume);
            json.addProperty("maxRenderDistance", maxRenderDistance);
            json.addProperty("bubbleOpacity", bubbleOpacity);
            json.addProperty("fovCorrection", fovCorrection);
            GSON.toJson(json, writer);
        } catch (Exception e) {
            System.err.println("Failed to save Simple Chat Bubbles config!");
            e.printStackTrace();
        }
    }
}
