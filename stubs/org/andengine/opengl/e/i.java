package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the engine's render surface view. Nothing is rendered; it hands each touch to the
 * engine and reports its size to the activity as the surface size.
 */
public class i extends View {
    private org.andengine.b.a_2 engine;
    private org.andengine.e.a.b activity;

    public i(Context context) {
        super(context);
    }

    /** Connects the view to the engine and the activity. */
    public void a(org.andengine.b.a_2 engine, org.andengine.e.a.b activity) {
        this.engine = engine;
        this.activity = activity;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (activity != null) {
            activity.a(new org.andengine.opengl.util.f(), width, height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return engine != null && engine.onTouch(event, getWidth(), getHeight());
    }
}
