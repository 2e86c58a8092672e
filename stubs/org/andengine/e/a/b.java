package org.andengine.e.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Stand-in for the engine's game activity. onCreate builds the engine options, the engine and the
 * content view. The first onResume creates the resources, then the scene (set on the engine),
 * then populates it, each step started by the callback of the one before, and starts the engine;
 * later onResume and onPause start and stop it.
 */
public abstract class b extends Activity {
    public org.andengine.b.a_2 i_2;
    public org.andengine.opengl.e.i j_2;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();
    private boolean gamePaused = true;
    private boolean gameLoaded;

    /** Builds the engine options. */
    public abstract org.andengine.b.c.c a();

    /** Builds the engine. */
    public org.andengine.b.a_2 a(org.andengine.b.c.c engineOptions) {
        return new org.andengine.b.a_2(engineOptions);
    }

    /** Creates the resources, then calls back. */
    public abstract void a(org.andengine.e.b callback);

    /** Creates the scene and hands it to the callback. */
    public abstract void a(org.andengine.e.c callback);

    /** Populates the scene, then calls back. */
    public abstract void a(org.andengine.c.b.e scene, org.andengine.e.d callback);

    /** The render surface has a new size. */
    public void a(org.andengine.opengl.util.f glState, int width, int height) {
    }

    /** Sets the content view: the render view filling a FrameLayout. */
    protected void b() {
        j_2 = new org.andengine.opengl.e.i(this);
        j_2.a(i_2, this);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(j_2, s());
        setContentView(frameLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i_2 = a(a());
        b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!gameLoaded) {
            a(new org.andengine.e.b() {
                @Override
                public void a() {
                    b.this.a(new org.andengine.e.c() {
                        @Override
                        public void a(org.andengine.c.b.e scene) {
                            i_2.a(scene);
                            b.this.a(scene, new org.andengine.e.d() {
                                @Override
                                public void a() {
                                    gameLoaded = true;
                                }
                            });
                        }
                    });
                }
            });
        }
        i_2.b();
        gamePaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        i_2.c();
        gamePaused = true;
    }

    public org.andengine.b.a_2 k() {
        return i_2;
    }

    /** Whether the game is paused. */
    public boolean l() {
        return gamePaused;
    }

    /** Whether the game's resources and scene are loaded. */
    public boolean m() {
        return gameLoaded;
    }

    public org.andengine.opengl.d.e n() {
        return vertexBufferObjectManager;
    }

    public org.andengine.opengl.c.e o() {
        return textureManager;
    }

    public org.andengine.opengl.a.c p() {
        return fontManager;
    }

    /** Layout parameters of the render view. */
    protected FrameLayout.LayoutParams s() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    /** Runs the runnable on the engine's update thread. */
    public void a(Runnable runnable) {
        i_2.b(runnable);
    }
}
