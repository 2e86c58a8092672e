package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's factory of regions from asset images: it reads each image's size
 * from the asset and adds its region to the atlas.
 */
public class b {
    private static String basePath = "";

    /** Sets the asset folder that names are read from. */
    public static void a(String path) {
        basePath = path;
    }

    /** A tiled region of the image, placed when the atlas is built. */
    public static org.andengine.opengl.c.c.c a(c atlas, Context context, String name, int columns, int rows) {
        BitmapFactory.Options size = readSize(context, name);
        org.andengine.opengl.c.c.c region = new org.andengine.opengl.c.c.c(atlas, 0, 0, size.outWidth, size.outHeight, columns, rows);
        atlas.regions.add(region);
        return region;
    }

    /** A region of the image at the given place in the atlas. */
    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name, int x, int y) {
        BitmapFactory.Options size = readSize(context, name);
        org.andengine.opengl.c.c.b region = new org.andengine.opengl.c.c.b(atlas, x, y, size.outWidth, size.outHeight);
        atlas.regions.add(region);
        return region;
    }

    private static BitmapFactory.Options readSize(Context context, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(basePath + name)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing asset " + basePath + name, e);
        }
        return options;
    }
}
