package org.andengine.c.d;

/**
 * Stand-in for the engine's sprite: an entity showing a texture region, usable as a touch area.
 * The renderer is not rebuilt, so the draw hook is never called.
 */
public class a_2 extends org.andengine.c.a implements org.andengine.c.b.d {
    private final org.andengine.opengl.c.c.b textureRegion;
    private final org.andengine.f.a.b.a color = new org.andengine.f.a.b.a(1.0f, 1.0f, 1.0f);

    public a_2(float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
        this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vertexBufferObjectManager);
    }

    public a_2(float x, float y, float width, float height, org.andengine.opengl.c.c.b textureRegion,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height);
        this.textureRegion = textureRegion;
    }

    /** Draw hook. */
    protected void a_(org.andengine.opengl.util.f glState, org.andengine.b.a.b camera) {
    }

    /** The texture region drawn. */
    public org.andengine.opengl.c.c.b g() {
        return textureRegion;
    }

    /** Rotation in degrees. */
    public float u() {
        return 0.0f;
    }

    /** Scale. */
    public float v() {
        return getScale();
    }

    public float w() {
        return color.getRed();
    }

    public float x() {
        return color.getGreen();
    }

    public float y() {
        return color.getBlue();
    }

    public org.andengine.f.a.b.a z() {
        return color;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        return false;
    }
}
