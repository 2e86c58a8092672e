package org.andengine.f.a.b;

/**
 * Stand-in for the engine's colour; the constant a is white.
 */
public class a {
    public static final a a = new a(1.0f, 1.0f, 1.0f);

    private final float red;
    private final float green;
    private final float blue;

    public a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    /** The colour packed as opaque ABGR bits in a float. */
    public float a() {
        int packed = 0xFF000000 | ((int) (blue * 255) << 16) | ((int) (green * 255) << 8) | (int) (red * 255);
        return Float.intBitsToFloat(packed & 0xFEFFFFFF);
    }
}
