package org.andengine.b.a;

/**
 * Stand-in for the engine's view frustum: the scene rectangle that is shown.
 */
public class b {
    float xMin;
    float yMin;
    float xMax;
    float yMax;

    public b(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** Bottom edge. */
    public float d() {
        return yMin;
    }

    /** Top edge. */
    public float e() {
        return yMax;
    }
}
