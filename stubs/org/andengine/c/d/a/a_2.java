package org.andengine.c.d.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's sprite batch: regions drawn into it during an update are collected
 * and, once submitted, are what the batch shows. Nothing is rendered.
 */
public class a_2 extends org.andengine.c.a {
    private final List<float[]> pending = new ArrayList<float[]>();
    private List<float[]> submitted = new ArrayList<float[]>();

    public a_2(org.andengine.opengl.c.a.a.a_2 texture, int capacity, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(0, 0, 0, 0);
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (a()) {
            g();
        }
    }

    /** Fills the batch for this update; true when something should be submitted. */
    protected boolean a() {
        return false;
    }

    /** Draws a region: x, y, width, height, rotation, scale, packed colour, red, green, blue. */
    public void a(org.andengine.opengl.c.c.b region, float x, float y, float width, float height, float rotation,
                  float scale, float packedColor, float red, float green, float blue) {
        pending.add(new float[] {x, y, width, height, rotation, scale, packedColor, red, green, blue});
    }

    /** Submits what was drawn since the last submit. */
    public void g() {
        submitted = new ArrayList<float[]>(pending);
        pending.clear();
    }

    /** The draws last submitted, each as x, y, width, height, rotation, scale and colour. */
    public List<float[]> getSubmitted() {
        return new ArrayList<float[]>(submitted);
    }
}
