package org.andengine.b.b.b;

/**
 * Stand-in for the engine's timer handler: an update handler that calls its callback once, when
 * the given number of seconds has passed.
 */
public class b implements org.andengine.b.b.c {
    private final float seconds;
    private final a callback;
    private float elapsed;
    private boolean fired;

    public b(float seconds, a callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    @Override
    public void a(float secondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += secondsElapsed;
        if (elapsed >= seconds) {
            fired = true;
            callback.a(this);
        }
    }
}
