package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine. While started, it updates about 60 times a second on the main Looper:
 * first the runnables queued for the update thread, then the update handlers, then the camera and
 * the scene. Touches on the render view are mapped through the camera to scene coordinates (y up)
 * and handed to the scene.
 */
public class a_2 {
    private final org.andengine.b.c.c engineOptions;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
    private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
    private org.andengine.c.b.e scene;
    private boolean running;
    private long lastUpdateMillis;
    protected long updateIntervalMillis = 16;

    private final Runnable updateLoop = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - lastUpdateMillis) / 1000.0f);
            lastUpdateMillis = now;
            if (running) {
                handler.postDelayed(this, updateIntervalMillis);
            }
        }
    };

    public a_2(org.andengine.b.c.c engineOptions) {
        this.engineOptions = engineOptions;
    }

    public void a(org.andengine.b.b.c updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void b(org.andengine.b.b.c updateHandler) {
        updateHandlers.remove(updateHandler);
    }

    /** Sets the scene shown. */
    public void a(org.andengine.c.b.e scene) {
        this.scene = scene;
    }

    public org.andengine.c.b.e getScene() {
        return scene;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return engineOptions.getCamera();
    }

    /** Runs the runnable at the start of the next update. */
    public void b(Runnable runnable) {
        updateThreadRunnables.add(runnable);
    }

    /** Starts the update loop. */
    public void b() {
        if (!running) {
            running = true;
            lastUpdateMillis = SystemClock.uptimeMillis();
            handler.postDelayed(updateLoop, updateIntervalMillis);
        }
    }

    /** Stops the update loop. */
    public void c() {
        running = false;
        handler.removeCallbacks(updateLoop);
    }

    public boolean isRunning() {
        return running;
    }

    private void onUpdate(float secondsElapsed) {
        List<Runnable> runnables = new ArrayList<Runnable>(updateThreadRunnables);
        updateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (org.andengine.b.b.c updateHandler : new ArrayList<org.andengine.b.b.c>(updateHandlers)) {
            updateHandler.a(secondsElapsed);
        }
        getCamera().onUpdate(secondsElapsed);
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
    }

    /** Hands a touch on a view of the given size to the scene, in scene coordinates. */
    public boolean onTouch(MotionEvent motionEvent, int viewWidth, int viewHeight) {
        if (!running || scene == null || viewWidth == 0 || viewHeight == 0) {
            return false;
        }
        org.andengine.b.a.a_2 camera = getCamera();
        float x = camera.getXMin() + motionEvent.getX() * (camera.getXMax() - camera.getXMin()) / viewWidth;
        float y = camera.e() - motionEvent.getY() * (camera.e() - camera.d()) / viewHeight;
        return scene.onSceneTouchEvent(new org.andengine.input.a.a_2(x, y, motionEvent));
    }
}
