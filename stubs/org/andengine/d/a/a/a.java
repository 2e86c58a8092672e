package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the engine's fixed-step physics world: as an update handler it steps the world a
 * fixed number of times a second of elapsed time.
 */
public class a extends e implements org.andengine.b.b.c {
    private final float timeStep;
    private float accumulated;

    public a(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        timeStep = 1.0f / stepsPerSecond;
    }

    @Override
    public void a(float secondsElapsed) {
        if (isDisposed()) {
            return;
        }
        accumulated += secondsElapsed;
        while (accumulated >= timeStep) {
            world.step(timeStep, 8, 3);
            accumulated -= timeStep;
        }
    }
}
