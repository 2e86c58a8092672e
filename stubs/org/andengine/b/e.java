package org.andengine.b;

/**
 * Stand-in for the engine that limits its updates to a number a second.
 */
public class e extends a_2 {
    public e(org.andengine.b.c.c engineOptions, int framesPerSecond) {
        super(engineOptions);
        updateIntervalMillis = 1000 / framesPerSecond;
    }
}
