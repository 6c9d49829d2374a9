/*
 * Draws the list of ChatBubble entries for one player UUID above that player. It first skips the
 * work when bubbles are off, when the player is out of range, or when the viewer sees their own
 * bubbles in first person. It then raises the origin by the entity height plus an offset that
 * clears nearby tagged or display-like entities and passengers, and rotates it. Each bubble is
 * drawn in list order, with the first at the base and later ones stacked upward. Age-based fades
 * and FOV correction set each bubble's scale and alpha, and renderText or renderTypingDots then
 * draw inside that scaled local space.
 */
package com.example.simple_chat_bubbles.client;

import com.example.simple_chat_bubbles.config.Config;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5481;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class ChatBubbleRenderer {
    /**
     * Converts local text units to world units: at 0.025, a 10-unit line is 0.25 world units tall.
     */
    private static final float BASE_SCALE = 0.025F;
    /**
     * Wrap width in local text units, passed to method_1728 to split long messages into lines.
     */
    private static final int MAX_WIDTH = 180;
    private static final int LINE_HEIGHT = 10;

    public static void renderBubbles(class_4587 matrices, class_4597 consumers, List<ChatBubble> bubbles, float entityHeight, UUID uuid) {
        if (bubbles == null || bubbles.isEmpty() || !Config.enableBubbles) return;

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        // Only players found by UUID in the client world get bubbles; any other UUID draws
        // nothing.
        class_1657 player = client.field_1687.method_18470(uuid);
        if (player == null) return;

        // --- 基于3D距离剔除 ---
        double maxDistSq = Config.maxRenderDistance * Config.maxRenderDistance;
        // The limit is squared, so method_5858's result is compared as a squared distance; a
        // maxRenderDistance of 32 gives 1024.
        if (client.field_1724.method_5858(player) > maxDistSq) return;

        // --- 第一人称视角下隐藏自己的气泡 ---
        if (uuid.equals(client.field_1724.method_5667()) && client.field_1690.method_31044().method_31034() && Config.hideInFirstPerson) {
            return;
        }

        // Every early return comes before this push, so the pop at the end always balances it.
        matrices.method_22903();

        float smartHeightOffset = getSmartHeightOffset(player, client);

        matrices.method_46416(0.0F, entityHeight + smartHeightOffset, 0.0F);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-client.method_1561().field_4686.method_19330()));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(client.method_1561().field_4686.method_19329()));

        long currentTime = System.currentTimeMillis();
        float currentRenderedHeight = 0.0f;

        float fovCorrection = 1.0f;
        if (Config.fovCorrection) {
            double currentFov = client.field_1690.method_41808().method_41753();
            // Widening the FOV shrinks the bubbles and narrowing it enlarges them, with the FOV
            // floored at 30. An FOV of 90 gives 70/90 ≈ 0.78, and an FOV of 20 is treated as 30,
            // giving ≈ 2.33.
            fovCorrection = (float) (70.0 / Math.max(currentFov, 30.0));
        }

        for (ChatBubble bubble : bubbles) {
            float ageInSeconds = (currentTime - bubble.getTimestamp()) / 1000F;
            float lifetimeSecond = (float) LiveChatBubblesClient.BUBBLE_LIFETIME;

            // Typing bubbles never expire by age here; they stay until setTyping or addBubble
            // removes them.
            if (!bubble.isTyping() && ageInSeconds > lifetimeSecond) continue;

            float scaleFactor = 1.0F;
            float alpha = 1.0F;
            // Fade-in lasts 0.2 s and fade-out covers the last 0.5 s. At 0.1 s old, t is 0.5, so
            // alpha is 0.5 and scale is 0.9. With a 6 s lifetime, a 5.75 s old bubble has alpha
            // 0.5 at full scale.
            if (!bubble.isTyping() && ageInSeconds < 0.2F) {
                float t = ageInSeconds / 0.2F;
                alpha = t;
                scaleFactor = 0.8F + (0.2F * t);
            } else if (!bubble.isTyping() && ageInSeconds > (lifetimeSecond - 0.5F)) {
                alpha = (lifetimeSecond - ageInSeconds) / 0.5F;
            }

            // The threshold is checked before bubbleOpacity is applied, so a low opacity setting
            // does not by itself hide bubbles.
            if (alpha <= 0.02F) continue;

            alpha = alpha * Config.bubbleOpacity;

            matrices.method_22903();
            float finalScale = BASE_SCALE * scaleFactor * fovCorrection;
            // Negating X and Y flips the text axes for drawing, while Z keeps its sign.
            matrices.method_22905(-finalScale, -finalScale, finalScale);
            // The offset is kept in world units, so it is divided by the current scale to become
            // local units, and negated because local Y points down: older bubbles go up.
            matrices.method_46416(0.0F, -currentRenderedHeight / finalScale, 0.0F);

            if (bubble.isTyping()) {
                renderTypingDots(matrices, consumers, client.field_1772, currentTime, alpha);
                // A typing row takes 18 local units. A text bubble takes 10 per line plus 6, so
                // two lines at scale 0.025 add 26 × 0.025 = 0.65 world units to the stack.
                currentRenderedHeight += (18 * finalScale);
            } else {
                List<class_5481> wrappedLines = client.field_1772.method_1728(class_2561.method_30163(bubble.getText()), MAX_WIDTH);
                renderText(matrices, consumers, client.field_1772, wrappedLines, alpha);
                currentRenderedHeight += ((wrappedLines.size() * LINE_HEIGHT) + 6) * finalScale;
            }
            matrices.method_22909();
        }

        matrices.method_22909();
    }

    /**
     * Starts 0.35 above the given entity height. It scans a column 1.2 wide, reaching from the
     * player's top edge to 3 units higher, and adds how far the highest matching entity top rises
     * above the player's top. If method_5782 holds, it also adds 0.4 for each entry in
     * method_5685. For example, a tag whose top is 0.5 above the player gives 0.85.
     */
    private static float getSmartHeightOffset(class_1297 player, class_310 client) {
        float offset = 0.35F;
        if (client.field_1687 == null) return offset;

        double scanRadius = 0.6;
        double minScanY = player.method_23318() + player.method_17682();
        double maxScanY = minScanY + 3.0;
        class_238 scanBox = new class_238(player.method_23317() - scanRadius, minScanY, player.method_23321() - scanRadius,
                player.method_23317() + scanRadius, maxScanY, player.method_23321() + scanRadius);

        List<class_1297> customTags = client.field_1687.method_8333(player, scanBox, e -> {
            if (e == null) return false;
            // The type key is lowercased so the substring checks ignore case.
            String typeKey = e.method_5864().method_5882().toLowerCase();
            return e.method_5807() ||
                    typeKey.contains("armor_stand") ||
                    typeKey.contains("display") ||
                    typeKey.contains("interaction");
        });

        if (!customTags.isEmpty()) {
            // Starting at the scan floor keeps the added offset from going negative when a match's
            // top lies below it.
            double highestY = minScanY;
            for (class_1297 tag : customTags) {
                double tagTopEdge = tag.method_23318() + tag.method_17682();
                if (tagTopEdge > highestY) {
                    highestY = tagTopEdge;
                }
            }
            double tagDelta = highestY - minScanY;
            offset += tagDelta;
        }

        if (player.method_5782()) {
            offset += (player.method_5685().size() * 0.4F);
        }

        return offset;
    }

    private static void renderText(class_4587 matrices, class_4597 consumers, class_327 tr, List<class_5481> lines, float alpha) {
        // Text alpha reaches up to 255 and background alpha up to 125, and the background's RGB
        // bits are zero. At alpha 0.5 the text alpha is 127 and the background alpha is 62.
        int a = (int) (alpha * 255.0F);
        int bgA = (int) (alpha * 125.0F);
        int color = ((a << 24) | 0xFFFFFF);
        int bgColor = (bgA << 24);
        Matrix4f m = matrices.method_23760().method_23761();
        float ly = 0;
        // Lines are drawn from last to first while ly steps by -10, so the last line sits at 0 and
        // earlier lines rise above it. Each line is centred on x by half its width.
        for (int i = lines.size() - 1; i >= 0; i--) {
            class_5481 line = lines.get(i);
            float x = -tr.method_30880(line) / 2F;
            tr.method_22942(line, x, ly, color, false, m, consumers, class_327.class_6415.field_33994, bgColor, 15728880);
            ly -= LINE_HEIGHT;
        }
    }

    private static void renderTypingDots(class_4587 matrices, class_4597 consumers, class_327 tr, long currentTime, float alpha) {
        int a = (int) (alpha * 255.0F);
        int bgA = (int) (alpha * 125.0F);
        Matrix4f m = matrices.method_23760().method_23761();
        int color = ((a << 24) | 0xFFFFFF);
        int bgColor = (bgA << 24);
        String dots = ". . .";
        // Dots cycle every 1200 ms: one dot from 0 to 399, two from 400 to 799, three from 800 to
        // 1199.
        long anim = currentTime % 1200;
        if (anim < 400) dots = ".";
        else if (anim < 800) dots = ". .";
        // Width is measured on the full three-dot string, so the left edge stays put while the dot
        // count changes.
        float w = tr.method_1727(". . .");
        float x = -w / 2F;
        tr.method_27521(dots, x, 0F, color, false, m, consumers, class_327.class_6415.field_33994, bgColor, 15728880);
    }
}
