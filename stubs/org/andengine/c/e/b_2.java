package org.andengine.c.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's text entity. Its size is measured from the font size and the lines of
 * the text: each character is half the font size wide (spaces that end a line take no width) and
 * each line is one font size high. With word auto-wrap, lines are broken between words at the wrap
 * width.
 */
public class b_2 extends org.andengine.c.a {
    private final org.andengine.opengl.a.a_2 font;
    private final c options;
    private CharSequence text;
    private List<String> lines;

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        this(x, y, font, text, new c(org.andengine.f.a.a.a.LEFT), vertexBufferObjectManager);
    }

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, c options,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        this(x, y, font, text, text.length(), options, vertexBufferObjectManager);
    }

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxLength, c options,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.font = font;
        this.options = options;
        setText(text);
    }

    /** Sets the text and measures it again. */
    public void a(CharSequence text) {
        setText(text);
    }

    private void setText(CharSequence text) {
        this.text = text;
        float charWidth = font.getSize() / 2.0f;
        lines = new ArrayList<String>();
        for (String line : text.toString().split("\n", -1)) {
            if (options.autoWrap == a_2.WORDS && options.autoWrapWidth > 0) {
                wrapWords(line, (int) Math.max(1, options.autoWrapWidth / charWidth));
            } else {
                lines.add(line);
            }
        }
        int longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, line.replaceAll(" +$", "").length());
        }
        e(longest * charWidth);
        f(lines.size() * font.getSize() + (lines.size() - 1) * options.leading);
    }

    private void wrapWords(String line, int maxChars) {
        StringBuilder current = new StringBuilder();
        for (String word : line.split(" ")) {
            if (current.length() > 0 && current.length() + 1 + word.length() > maxChars) {
                lines.add(current.toString());
                current.setLength(0);
            }
            if (current.length() > 0) {
                current.append(' ');
            }
            current.append(word);
        }
        lines.add(current.toString());
    }

    public CharSequence getText() {
        return text;
    }
}
