package org.andengine.c.b;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's scene: the root entity that the engine updates, with a background,
 * registered touch areas and a scene touch listener. A touch goes to the area that took the
 * gesture's ACTION_DOWN (when binding is on), else to the areas under it, topmost first, until one
 * takes it, else to the listener.
 */
public class e extends org.andengine.c.a {
    private org.andengine.c.b.a.a background;
    private final List<d> touchAreas = new ArrayList<d>();
    private c touchListener;
    private boolean bindAreaOnDown;
    private boolean bindAreaOnMove;
    private boolean bindListenerOnDown;
    private d boundArea;
    private boolean listenerBound;

    public e() {
        super(0, 0, 0, 0);
    }

    public void a(org.andengine.c.b.a.a background) {
        this.background = background;
    }

    /** Clears the background. */
    public void C() {
        background = null;
    }

    public void a(d touchArea) {
        touchAreas.add(touchArea);
    }

    /** Unregisters every touch area. */
    public void ae() {
        touchAreas.clear();
        boundArea = null;
    }

    public List<d> getTouchAreas() {
        return new ArrayList<d>(touchAreas);
    }

    public void a(c listener) {
        touchListener = listener;
    }

    /** Drops the scene touch listener. */
    public void af() {
        touchListener = null;
        listenerBound = false;
    }

    /** Binds the area that takes an ACTION_DOWN to the rest of that gesture. */
    public void d(boolean enabled) {
        bindAreaOnDown = enabled;
    }

    /** Binds the area that takes an ACTION_MOVE to the rest of that gesture. */
    public void e(boolean enabled) {
        bindAreaOnMove = enabled;
    }

    /** Binds the scene listener to a gesture whose ACTION_DOWN it took. */
    public void f(boolean enabled) {
        bindListenerOnDown = enabled;
    }

    public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
        int action = event.h().getActionMasked();
        boolean down = action == MotionEvent.ACTION_DOWN;
        boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        d bound = boundArea;
        if (down) {
            bound = null;
            boundArea = null;
            listenerBound = false;
        } else {
            if (listenerBound && touchListener != null) {
                listenerBound = !end;
                if (touchListener.a(this, event)) {
                    return true;
                }
            }
            if (bound != null) {
                if (end) {
                    boundArea = null;
                }
                if (touchArea(bound, event)) {
                    return true;
                }
            }
        }
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            d area = touchAreas.get(i);
            if (area != bound && area.contains(event.getX(), event.getY()) && touchArea(area, event)) {
                if (!end && ((down && bindAreaOnDown) || (action == MotionEvent.ACTION_MOVE && bindAreaOnMove))) {
                    boundArea = area;
                }
                return true;
            }
        }
        if (touchListener != null && touchListener.a(this, event)) {
            if (down && bindListenerOnDown) {
                listenerBound = true;
            }
            return true;
        }
        return false;
    }

    private boolean touchArea(d area, org.andengine.input.a.a_2 event) {
        org.andengine.c.a entity = (org.andengine.c.a) area;
        return area.a(event, event.getX() - (entity.m() - entity.p() / 2.0f),
                event.getY() - (entity.n() - entity.r() / 2.0f));
    }
}
