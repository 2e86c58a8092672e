package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's tiled texture region: a region cut into columns and rows of equal
 * tiles, numbered row by row.
 */
public class c extends b {
    private final int columns;
    private final int rows;

    public c(org.andengine.opengl.c.a.a.a_2 texture, float x, float y, float width, float height, int columns, int rows) {
        super(texture, x, y, width, height);
        this.columns = columns;
        this.rows = rows;
    }

    public int getTileCount() {
        return columns * rows;
    }

    /** The region of one tile. */
    public b tile(int index) {
        float tileWidth = getWidth() / columns;
        float tileHeight = getHeight() / rows;
        return new b(a(), getX() + (index % columns) * tileWidth, getY() + (index / columns) * tileHeight,
                tileWidth, tileHeight);
    }
}
