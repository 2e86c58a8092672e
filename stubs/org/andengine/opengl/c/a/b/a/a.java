/*
 * Packs padded regions left to right in rows, starting a new row below the tallest region when one
 * overflows, and throws f when it cannot fit.
 */
package org.andengine.opengl.c.a.b.a;

import java.util.List;

/**
 * Stand-in for the engine's texture atlas builder: places regions left to right in rows, with the
 * given border spacing, spacing between regions and padding around each.
 */
public class a {
    private final int borderSpacing;
    private final int spacing;
    private final int padding;

    public a(int borderSpacing, int spacing, int padding) {
        this.borderSpacing = borderSpacing;
        this.spacing = spacing;
        this.padding = padding;
    }

    public void build(org.andengine.opengl.c.a.a.a_2 atlas, List<org.andengine.opengl.c.c.b> regions) throws f {
        int x = borderSpacing;
        int y = borderSpacing;
        int rowHeight = 0;
        for (org.andengine.opengl.c.c.b region : regions) {
            int width = (int) region.getWidth() + 2 * padding;
            int height = (int) region.getHeight() + 2 * padding;
            if (x + width > atlas.getWidth() - borderSpacing) {
                x = borderSpacing;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (x + width > atlas.getWidth() - borderSpacing || y + height > atlas.getHeight() - borderSpacing) {
                throw new f("Region of " + width + "x" + height + " does not fit the "
                        + atlas.getWidth() + "x" + atlas.getHeight() + " atlas");
            }
            region.place(x + padding, y + padding);
            x += width + spacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
