package org.andengine.input.a.b;

/**
 * Stand-in for the engine's scroll listener: scroll start, each scroll step and scroll end, with
 * the distance moved since the last call.
 */
public interface c {
    void a(b scrollDetector, int pointerId, float distanceX, float distanceY);

    void b(b scrollDetector, int pointerId, float distanceX, float distanceY);

    void c(b scrollDetector, int pointerId, float distanceX, float distanceY);
}
