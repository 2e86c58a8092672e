package org.andengine.f.d;

import android.util.Log;

/**
 * Stand-in for the engine's debug log.
 */
public class a {
    public static void a(Throwable throwable) {
        Log.e("AndEngine", throwable.getMessage(), throwable);
    }
}
