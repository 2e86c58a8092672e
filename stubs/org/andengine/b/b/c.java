package org.andengine.b.b;

/**
 * Stand-in for the engine's update handler: called on every engine update.
 */
public interface c {
    void a(float secondsElapsed);
}
