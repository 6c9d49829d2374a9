// Stand-in for the game's VertexConsumerProvider: it keeps what is drawn as text lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Where drawing goes.
 */
public interface class_4597 {
    /** Takes one drawn text with its world position and colours. */
    void add(String drawn);

    /** The frame's buffer; host.Main prints and clears it after each frame. */
    class class_4598 implements class_4597 {
        /** What was drawn since the last clear. */
        public final List<String> drawn = new ArrayList<>();

        @Override
        public void add(String text) {
            drawn.add(text);
        }
    }
}
