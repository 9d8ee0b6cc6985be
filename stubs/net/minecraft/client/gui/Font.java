// Stand-in for the game's class: a fixed-width font (6 px a character, 9 px a line) that wraps on words.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    /**
     * Each character counts as 6 px; the game's font sums real glyph widths.
     */
    public int width(String text) { return text.length() * 6; }

    public int width(Component text) { return width(text.getString()); }

    /**
     * Wraps by character count and loses styling, unlike the game's font.
     */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        int max = Math.max(1, maxWidth / 6);
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                if (word.isEmpty()) continue;
                if (line.length() > 0 && line.length() + 1 + word.length() > max) {
                    lines.add(sequence(line));
                    line.setLength(0);
                }
                while (word.length() > max) {
                    lines.add(sequence(new StringBuilder(word.substring(0, max))));
                    word = word.substring(max);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(sequence(line));
        }
        return lines;
    }

    private static FormattedCharSequence sequence(CharSequence line) {
        String text = line.toString();
        return () -> text;
    }
}
