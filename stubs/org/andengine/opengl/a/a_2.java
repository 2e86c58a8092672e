package org.andengine.opengl.a;

import android.graphics.Typeface;

/**
 * Stand-in for the engine's font: a typeface at a size in pixels, loaded into the font manager
 * with its texture.
 */
public class a_2 {
    private final c fontManager;
    private final org.andengine.opengl.c.a.a.a_2 texture;
    private final Typeface typeface;
    private final float size;

    a_2(c fontManager, org.andengine.opengl.c.a.a.a_2 texture, Typeface typeface, float size) {
        this.fontManager = fontManager;
        this.texture = texture;
        this.typeface = typeface;
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /** Loads the font and its texture. */
    public void d() {
        texture.f();
        fontManager.load(this);
    }

    /** Unloads the font and its texture. */
    public void e() {
        texture.g();
        fontManager.unload(this);
    }

    public boolean isLoaded() {
        return fontManager.isLoaded(this);
    }
}
