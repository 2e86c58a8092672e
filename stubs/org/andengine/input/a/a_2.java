package org.andengine.input.a;

import android.view.MotionEvent;

/**
 * Stand-in for the engine's touch event: the view's MotionEvent and where it falls in the scene.
 */
public class a_2 {
    private final float x;
    private final float y;
    private final MotionEvent motionEvent;

    public a_2(float x, float y, MotionEvent motionEvent) {
        this.x = x;
        this.y = y;
        this.motionEvent = motionEvent;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** The view's MotionEvent. */
    public MotionEvent h() {
        return motionEvent;
    }
}
