package org.andengine.c.e;

/**
 * Stand-in for the engine's text options: auto-wrap mode and width, alignment, line spacing.
 */
public class c {
    final a_2 autoWrap;
    final float autoWrapWidth;
    final org.andengine.f.a.a.a horizontalAlign;
    final float leading;

    public c(org.andengine.f.a.a.a horizontalAlign) {
        this(a_2.NONE, 0.0f, horizontalAlign, 0.0f);
    }

    public c(a_2 autoWrap, float autoWrapWidth, org.andengine.f.a.a.a horizontalAlign, float leading) {
        this.autoWrap = autoWrap;
        this.autoWrapWidth = autoWrapWidth;
        this.horizontalAlign = horizontalAlign;
        this.leading = leading;
    }
}
