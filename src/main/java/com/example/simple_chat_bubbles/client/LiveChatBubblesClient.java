/*
 * Keeps each player's bubble list in ACTIVE_BUBBLES and fills it from chat lines and typing state.
 * handleIncomingChat strips § codes and tries CHAT_PATTERN first. If that finds no matching
 * player, it looks for a known player name near the start of the text. Either route ends in
 * addBubble, which drops any typing indicator, keeps the three newest bubbles, and may play a
 * sound at the speaker. ChatBubbleRenderer reads these lists and BUBBLE_LIFETIME.
 */
package com.example.simple_chat_bubbles.client;

import com.example.simple_chat_bubbles.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class LiveChatBubblesClient implements ClientModInitializer {

    /**
     * Lists are kept newest first and are changed only inside compute for their key.
     */
    public static final Map<UUID, List<ChatBubble>> ACTIVE_BUBBLES = new ConcurrentHashMap<>();
    /**
     * In seconds; the renderer skips non-typing bubbles older than this and fades them over the
     * last 0.5 s.
     */
    public static final double BUBBLE_LIFETIME = 6.0;

    private static int renderDebugCount = 0;

    @Override
    public void onInitializeClient() {
    }

    public static void addBubble(UUID uuid, String text) {
        if (!Config.enableBubbles) return;
        ACTIVE_BUBBLES.compute(uuid, (k, list) -> {
            if (list == null) list = new ArrayList<>();
            
            // Remove typing indicator before adding actual message
            list.removeIf(ChatBubble::isTyping);
            
            list.add(0, new ChatBubble(text));
            // The new bubble goes in at index 0, so the oldest is removed from the end; a fourth
            // message drops the first one.
            if (list.size() > 3) {
                list.remove(list.size() - 1);
            }
            return list;
        });
        
        if (Config.enableSounds) {
            class_310 client = class_310.method_1551();
            if (client.field_1687 != null && client.field_1724 != null) {
                class_1657 player = client.field_1687.method_18470(uuid);
                // The sound is skipped when method_5767 is true for the speaker, and it is played
                // at 1.5 above the speaker's position.
                if (player != null && !player.method_5767()) {
                    float pitch = 1.3F + (client.field_1687.method_8409().method_43057() * 0.3F);
                    client.field_1687.method_8465(client.field_1724, player.method_23317(), player.method_23318() + 1.5, player.method_23321(), class_3417.field_15015, class_3419.field_15248, Config.soundVolume, pitch, client.field_1687.method_8409().method_43055());
                }
            }
        }
    }

    /**
     * Any existing indicator is cleared first, so at most one exists. Passing true adds a fresh
     * one at index 0.
     */
    public static void setTyping(UUID uuid, boolean typing) {
        if (!Config.enableBubbles || !Config.enableTypingDots) return;
        ACTIVE_BUBBLES.compute(uuid, (k, list) -> {
            if (list == null) list = new ArrayList<>();
            list.removeIf(ChatBubble::isTyping);
            if (typing) {
                list.add(0, new ChatBubble("", true));
            }
            return list;
        });
    }

    // 聊天行格式匹配：可选前缀、玩家名、可选分隔符、消息
    private static final Pattern CHAT_PATTERN = Pattern.compile("^(?:.*?\\]\\s*)?<?([a-zA-Z0-9_]{3,16})>?\\s*(?:[:>»≫\\-xXx~|=]+)?\\s+(.*)$");
    /**
     * Matches § followed by a digit, a to f, k to o, r or x, in any case, so formatting does not
     * break name matching.
     */
    private static final Pattern COLOR_PATTERN = Pattern.compile("(?i)§[0-9a-fk-orx]");

    public static void handleIncomingChat(String rawText) {
        if (!Config.enableBubbles || rawText == null) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        // Strip color codes for regex matching
        String cleanText = COLOR_PATTERN.matcher(rawText).replaceAll("");
        Matcher matcher = CHAT_PATTERN.matcher(cleanText);
        
        // 方案 A：正则匹配
        if (matcher.find()) {
            // Group 1 is a 3 to 16 character name, optionally in angle brackets, after an optional
            // prefix ending in ']'. Group 2 is the text after the separator and whitespace. For
            // example, "[VIP] <Steve> hi there" yields Steve and "hi there".
            String username = matcher.group(1);
            String message = matcher.group(2);
            if (tryApplyBubble(client, username, message)) {
                return;
            }
        }
        
        // 方案 B：在文本开头附近查找已知玩家名
        for (class_1657 player : client.field_1687.method_18456()) {
            String pName = player.method_5477().getString();
            int nameIdx = cleanText.indexOf(pName);
            // The name must start within the first 25 characters. indexOf is case-sensitive and
            // matches substrings, and the first player in list order that qualifies wins. For
            // example, "Steve: hello" has nameIdx 0 and yields "hello" once the separator is
            // stripped.
            if (nameIdx != -1 && nameIdx < 25) { // 玩家名须出现在前 25 个字符内
                String afterName = cleanText.substring(nameIdx + pName.length()).trim();
                String message = afterName.replaceFirst("^[:>»≫\\-xXx~|=]+\\s*", "");
                // An empty remainder moves on to the next player instead of adding a blank bubble.
                if (!message.isEmpty()) {
                    addBubble(player.method_5667(), message);
                    return;
                }
            }
        }
    }

    /**
     * Compares names case-insensitively; returning true stops handleIncomingChat before the
     * fallback scan.
     */
    private static boolean tryApplyBubble(class_310 client, String username, String message) {
        for (class_1657 player : client.field_1687.method_18456()) {
            if (player.method_5477().getString().equalsIgnoreCase(username)) {
                addBubble(player.method_5667(), message);
                return true;
            }
        }
        return false;
    }

    public static void incrementRenderDebug() {
        renderDebugCount++;
    }
}
