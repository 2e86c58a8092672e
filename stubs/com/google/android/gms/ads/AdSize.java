package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner size; g is the banner that spans the screen width.
 */
public class AdSize {
    public static final AdSize g = new AdSize();
}
