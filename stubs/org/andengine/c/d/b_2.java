package org.andengine.c.d;

/**
 * Stand-in for the engine's tiled sprite: a sprite showing one tile of a tiled texture region.
 */
public class b_2 extends a_2 {
    private final org.andengine.opengl.c.c.c tiledRegion;
    private int tileIndex;

    public b_2(float x, float y, float width, float height, org.andengine.opengl.c.c.c tiledRegion,
               org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height, tiledRegion, vertexBufferObjectManager);
        this.tiledRegion = tiledRegion;
    }

    /** Sets the tile shown. */
    public void b(int tileIndex) {
        this.tileIndex = tileIndex;
    }

    public int getTileIndex() {
        return tileIndex;
    }

    /** The region of the tile shown. */
    @Override
    public org.andengine.opengl.c.c.b g() {
        return tiledRegion.tile(tileIndex);
    }
}
