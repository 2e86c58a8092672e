package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner listener; a() is called when a banner has loaded.
 */
public abstract class AdListener {
    public void a() {
    }
}
