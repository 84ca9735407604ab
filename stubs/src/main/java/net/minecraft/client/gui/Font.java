// Stand-in for Minecraft's net.minecraft.client.gui.Font: measures text with a fixed advance per character and wraps it into lines. Not the real implementation.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** Advance of one character in GUI pixels (the glyph plus its one-pixel gap). */
    private static final int CHAR_WIDTH = 6;
    private static final char FORMAT_PREFIX = '\u00a7';

    public int width(FormattedText text) {
        return width(text.getString());
    }

    /**
     * Formatting codes ("§" and the code character) take no width.
     */
    private int width(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == FORMAT_PREFIX && i + 1 < text.length()) {
                i++;
            } else {
                // Every character counts the same six pixels here; the game's Font uses each
                // glyph's own advance.
                width += CHAR_WIDTH;
            }
        }
        return width;
    }

    /**
     * Breaks the text into lines no wider than maxWidth, at spaces where possible. A word wider
     * than maxWidth is cut. Line breaks in the text always start a new line.
     */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String rest = paragraph;
            while (width(rest) > maxWidth) {
                int end = fittingLength(rest, maxWidth);
                int space = rest.lastIndexOf(' ', end);
                int cut = space > 0 ? space : Math.max(end, 1);
                lines.add(sequence(rest.substring(0, cut)));
                rest = space > 0 ? rest.substring(space + 1) : rest.substring(cut);
            }
            lines.add(sequence(rest));
        }
        return lines;
    }

    /** Number of leading characters of text that fit into maxWidth. */
    private int fittingLength(String text, int maxWidth) {
        int length = 0;
        while (length < text.length() && width(text.substring(0, length + 1)) <= maxWidth) {
            length++;
        }
        return length;
    }

    private static FormattedCharSequence sequence(String line) {
        // Lines carry plain text only; the game's split keeps each part's style.
        return () -> line;
    }
}
