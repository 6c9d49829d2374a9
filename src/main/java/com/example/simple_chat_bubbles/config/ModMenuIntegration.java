/*
 * Gives Mod Menu a factory that builds a YACL settings screen over the static fields of Config.
 * Each option's binding reads its field when the screen is built, writes it back through a setter
 * lambda, and names the default that YACL restores on reset. The screen's save action calls
 * Config.save to persist the edited values. The options fall into two categories: one for the
 * bubble, typing-dot, first-person and sound toggles plus volume, the other for opacity, render
 * distance and FOV correction.
 */
package com.example.simple_chat_bubbles.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    /**
     * Each call builds a new screen from the current Config values, and parent is passed to
     * generateScreen as the parent screen.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The binding defaults match the initial values in Config (true for every toggle, 0.4
        // volume, 0.8 opacity, 64.0 distance), so a reset gives the same values a first run writes
        // to the file. The sliders bound what the screen can set: volume 0 to 1 and opacity 0.1 to
        // 1, both in steps of 0.1, and distance 10 to 128 in steps of 2. Values loaded from the
        // file outside these ranges are not clamped. Sound Volume and Bubble Opacity have no
        // description, so they show only a name.
        return parent -> YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Simple Chat Bubbles"))
                .save(Config::save)

                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("General Settings"))

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Enable Chat Bubbles"))
                                .description(OptionDescription.of(class_2561.method_43470("Turns chat bubbles on or off entirely.")))
                                .binding(true, () -> Config.enableBubbles, val -> Config.enableBubbles = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Enable Typing Dots"))
                                .description(OptionDescription.of(class_2561.method_43470("Shows a '...' bubble when players are typing.")))
                                .binding(true, () -> Config.enableTypingDots, val -> Config.enableTypingDots = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Hide in First Person"))
                                .description(OptionDescription.of(class_2561.method_43470("Prevents your own bubbles from cluttering your screen.")))
                                .binding(true, () -> Config.hideInFirstPerson, val -> Config.hideInFirstPerson = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Enable Pop Sounds"))
                                .description(OptionDescription.of(class_2561.method_43470("Plays a UI click sound when a message appears.")))
                                .binding(true, () -> Config.enableSounds, val -> Config.enableSounds = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())

                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43470("Sound Volume"))
                                .binding(0.4f, () -> Config.soundVolume, val -> Config.soundVolume = val)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(0f, 1f)
                                        .step(0.1f))
                                .build())
                        .build())

                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Graphics & Scaling"))

                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43470("Bubble Opacity"))
                                .binding(0.8f, () -> Config.bubbleOpacity, val -> Config.bubbleOpacity = val)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(0.1f, 1f)
                                        .step(0.1f))
                                .build())

                        .option(Option.<Double>createBuilder()
                                .name(class_2561.method_43470("Max Render Distance"))
                                .description(OptionDescription.of(class_2561.method_43470("How far away you can see chat bubbles.")))
                                .binding(64.0, () -> Config.maxRenderDistance, val -> Config.maxRenderDistance = val)
                                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                        .range(10.0, 128.0)
                                        .step(2.0))
                                .build())

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("FOV Correction"))
                                .description(OptionDescription.of(class_2561.method_43470("Prevents bubbles from looking massive on Quake Pro.")))
                                .binding(true, () -> Config.fovCorrection, val -> Config.fovCorrection = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .build())

                .build()
                .generateScreen(parent);
    }
}
