/*
 * Plays host sessions through Session.run and checks the bubble texts stored per player and the
 * sound and text lines the host prints. YOU comes first in each session so it becomes the client's
 * own player, index 0.
 */
package com.example.simple_chat_bubbles;

import com.example.simple_chat_bubbles.config.Config;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Chat bubbles, typing dots and drawing, through the host's session and the woven mixins.
 */
class SessionTest {
    private static final String YOU = "player Steve 0 64 0";
    private static final String ALEX = "player Alex 2 64 0";

    @BeforeEach
    void defaults() {
        // Config and the bubble map are static and outlive a session, and one test switches
        // settings off.
        Session.reset();
    }

    @Test
    void chatLineBecomesABubbleWithAPopSoundAtTheSender() throws Exception {
        String out = Session.run(YOU, ALEX, "chat <Alex> hello");
        assertEquals(List.of("hello"), Session.bubbles(1));
        // Alex is at 2 64 0, so the sound is raised 1.5 to 65.50, at the default volume 0.4; only
        // the pitch's first digit is checked.
        assertTrue(out.startsWith("sound ui.button.click at 2.00 65.50 0.00 volume 0.40 pitch 1."), out);
    }

    @Test
    void senderIsFoundByPatternOrByNameNearTheStartAndAnUnknownOneAddsNothing() throws Exception {
        // A lower-case tagged name and an action line both reach Alex; the server line names no
        // player.
        Session.run(YOU, ALEX, "chat [VIP] alex: hi", "chat * Alex waves", "chat Server restarting soon");
        assertEquals(List.of("waves", "hi"), Session.bubbles(1));
        assertEquals(List.of(), Session.bubbles(0));
    }

    @Test
    void keepsTheThreeNewestAndAMessageReplacesTheTypingMarker() throws Exception {
        // The first message replaces the typing marker from open rather than pushing it down, so
        // four messages leave three.
        Session.run(YOU, "open", "chat <Steve> one", "chat <Steve> two", "chat <Steve> three", "chat <Steve> four");
        assertEquals(List.of("four", "three", "two"), Session.bubbles(0));
    }

    @Test
    void settingsAndAnInvisibleSenderTurnBubblesDotsAndSoundsOff() throws Exception {
        // The invisible sender's bubble is kept but makes no sound.
        assertEquals("", Session.run(YOU, "player Ghost 2 64 0 invisible", "chat <Ghost> boo"));
        assertEquals(List.of("boo"), Session.bubbles(1));
        Config.enableSounds = false;
        assertEquals("", Session.run(YOU, ALEX, "chat <Alex> hi"));
        Config.enableTypingDots = false;
        Session.run(YOU, "open");
        assertEquals(List.of(), Session.bubbles(0));
        Config.enableBubbles = false;
        Session.run(YOU, ALEX, "chat <Alex> hi");
        assertEquals(List.of(), Session.bubbles(1));
    }

    @Test
    void openingTheChatScreenShowsTypingDotsAndClosingClearsThem() throws Exception {
        // Own bubbles are hidden in first person by default; the second render prints nothing, so
        // the output is one dots line.
        String out = Session.run(YOU, "view third", "open", "render", "close", "render");
        assertTrue(out.matches("text \"[. ]+\" at 0\\.38 66\\.45 0\\.00 color CCFFFFFF background 64000000\n"), out);
        assertEquals(List.of(), Session.bubbles(0));
    }

    @Test
    void renderDrawsTheStackAboveTheHeadWithTheNewestLowest() throws Exception {
        String out = Session.run(YOU, ALEX, "chat <Alex> first", "chat <Alex> second", "wait 250", "render");
        String[] lines = out.substring(out.indexOf("text")).split("\n");
        // The newest is at 64 plus 2.45; the older one is 0.4 higher.
        assertEquals("text \"second\" at 2.45 66.45 0.00 color CCFFFFFF background 64000000", lines[0]);
        assertEquals("text \"first\" at 2.38 66.85 0.00 color CCFFFFFF background 64000000", lines[1]);
    }

    @Test
    void hiddenWhenFarInvisibleSpectatorOrYoursInFirstPerson() throws Exception {
        String out = Session.run(YOU, "player Far 100 64 0", "player Ghost 2 64 0 invisible", "player Spec 4 64 0 spectator",
                "chat <Steve> me", "chat <Far> far", "chat <Ghost> boo", "chat <Spec> spec", "wait 250", "render",
                "view third", "render");
        // Far is past the 64-block limit, Ghost is invisible, Spec is a spectator and the first
        // render was in first person, which leaves only me; nine characters are the text's start.
        assertEquals(List.of("text \"me\""), out.lines().filter(l -> l.startsWith("text")).map(l -> l.substring(0, 9)).toList());
    }

    @Test
    void liftedAboveAnArmorStandOverTheHead() throws Exception {
        String out = Session.run(YOU, ALEX, "entity armor_stand 2 64 0", "chat <Alex> hi", "wait 250", "render");
        assertTrue(out.contains("text \"hi\" at 2.15 66.63 0.00"), out);
    }

    @Test
    void bubblesAreGoneAfterSixSeconds() throws Exception {
        // 6100 ms is just past six seconds.
        String out = Session.run(YOU, ALEX, "chat <Alex> hi", "wait 6100", "render");
        assertFalse(out.contains("text"), out);
    }
}
