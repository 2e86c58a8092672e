package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's buildable bitmap texture atlas: its regions are placed by a builder.
 */
public class c extends a_2 {
    public c(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
        super(textureManager, width, height, textureOptions);
    }

    /** Places the regions with the builder; fails when they do not fit. */
    public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
        builder.build(this, regions);
    }
}
