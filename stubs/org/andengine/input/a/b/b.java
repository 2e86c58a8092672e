package org.andengine.input.a.b;

import android.view.MotionEvent;

/**
 * Stand-in for the engine's scroll detector: a drag that moves further than the trigger
 * distance starts a scroll, each further move scrolls, and lifting the finger ends it. Distances
 * are in view pixels, y growing downwards, so they do not change as the camera moves.
 */
public abstract class b {
    private static final float TRIGGER_DISTANCE = 10.0f;
    private final c listener;
    private boolean tracking;
    private boolean scrolling;
    private float lastX;
    private float lastY;

    protected b(c listener) {
        this.listener = listener;
    }

    /** Feeds a touch to the detector. */
    public boolean b(org.andengine.input.a.a_2 touchEvent) {
        MotionEvent motionEvent = touchEvent.h();
        int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                scrolling = false;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    tracking = true;
                    lastX = x;
                    lastY = y;
                    return true;
                }
                float distanceX = x - lastX;
                float distanceY = y - lastY;
                if (!scrolling) {
                    if (Math.abs(distanceX) <= TRIGGER_DISTANCE && Math.abs(distanceY) <= TRIGGER_DISTANCE) {
                        return true;
                    }
                    scrolling = true;
                    listener.a(this, pointerId, distanceX, distanceY);
                }
                listener.b(this, pointerId, distanceX, distanceY);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    listener.c(this, pointerId, x - lastX, y - lastY);
                }
                tracking = false;
                scrolling = false;
                return true;
            default:
                return false;
        }
    }
}
