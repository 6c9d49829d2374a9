// Stand-in for the game's TextRenderer: every character is 6 px wide; it draws into the buffer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Measures, wraps and draws text.
 */
public class class_327 {
    private static final int CHAR_WIDTH = 6;

    /** How text is layered; one kind here. */
    public enum class_6415 {
        /** Drawn as usual. */
        field_33994
    }

    /** The width of a string in pixels. */
    public int method_1727(String string) {
        // Every character is 6 px here; the game's font widths vary per glyph.
        return string.length() * CHAR_WIDTH;
    }

    /** The width of a wrapped line in pixels. */
    public int method_30880(class_5481 line) {
        return method_1727(line.string());
    }

    /** The text broken into lines of at most {@code width} pixels, at spaces where one fits. */
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String rest = text.getString();
        while (method_1727(rest) > width) {
            int cut = width / CHAR_WIDTH;
            int space = rest.lastIndexOf(' ', cut);
            if (space > 0) cut = space;
            lines.add(new class_5481(rest.substring(0, cut)));
            rest = rest.substring(cut).stripLeading();
        }
        lines.add(new class_5481(rest));
        return lines;
    }

    /** Draws a wrapped line; see {@link #method_27521}. */
    public void method_22942(class_5481 line, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layer, int background, int light) {
        method_27521(line.string(), x, y, color, shadow, matrix, consumers, layer, background, light);
    }

    /** Draws a string with its origin at (x, y) through the matrix: the buffer gets its world position. */
    public void method_27521(String string, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 consumers, class_6415 layer, int background, int light) {
        // Shadow, layer and light are ignored here; the game draws glyphs into vertex buffers
        // instead.
        Vector3f at = matrix.transformPosition(x, y, 0F, new Vector3f());
        consumers.add(String.format("text \"%s\" at %.2f %.2f %.2f color %08X background %08X",
                string, at.x, at.y, at.z, color, background));
    }
}
