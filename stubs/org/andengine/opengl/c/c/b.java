/*
 * Holds a rectangle of a texture whose size is fixed but whose position place can change.
 */
package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's texture region: a rectangle of a texture.
 */
public class b {
    private final org.andengine.opengl.c.a.a.a_2 texture;
    private float x;
    private float y;
    private final float width;
    private final float height;

    public b(org.andengine.opengl.c.a.a.a_2 texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The texture. */
    public org.andengine.opengl.c.a.a.a_2 a() {
        return texture;
    }

    public void place(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
