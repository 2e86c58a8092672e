package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's bitmap texture atlas: a texture of a fixed size holding regions of
 * asset images, loaded into and unloaded from the texture manager.
 */
public class a_2 {
    private final org.andengine.opengl.c.e textureManager;
    private final int width;
    private final int height;
    final List<org.andengine.opengl.c.c.b> regions = new ArrayList<org.andengine.opengl.c.c.b>();

    public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Loads the texture. */
    public void f() {
        textureManager.load(this);
    }

    /** Unloads the texture. */
    public void g() {
        textureManager.unload(this);
    }

    public boolean isLoaded() {
        return textureManager.isLoaded(this);
    }
}
