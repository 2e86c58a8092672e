package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Stand-in for the engine's font factory: makes fonts from font assets.
 */
public class b {
    private static String basePath = "";

    /** Sets the asset folder that font names are read from. */
    public static void a(String path) {
        basePath = path;
    }

    public static a_2 a(c fontManager, org.andengine.opengl.c.a.a.a_2 texture, AssetManager assets, String name,
                        float size, boolean antiAlias, int color, float strokeWidth, int strokeColor) {
        return new a_2(fontManager, texture, Typeface.createFromAsset(assets, basePath + name), size);
    }
}
