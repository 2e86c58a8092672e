package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size; g is the banner that spans the screen width.
 */
public class AdSize {
    public static final AdSize g = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
