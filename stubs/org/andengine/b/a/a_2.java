package org.andengine.b.a;

/**
 * Stand-in for the engine's camera: the shown rectangle, moved by its centre, with an optional
 * HUD and an entity whose centre it follows on each engine update.
 */
public class a_2 extends b {
    private org.andengine.b.a.a.a hud;
    private org.andengine.c.c_2 chaseEntity;

    public a_2(float x, float y, float width, float height) {
        super(x, y, x + width, y + height);
    }

    public void a(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** Moves the centre, keeping the size. */
    public void a(float centerX, float centerY) {
        float halfWidth = (xMax - xMin) / 2.0f;
        float halfHeight = (yMax - yMin) / 2.0f;
        a(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    public float j() {
        return (xMin + xMax) / 2.0f;
    }

    public float k() {
        return (yMin + yMax) / 2.0f;
    }

    public void a(org.andengine.b.a.a.a hud) {
        this.hud = hud;
    }

    public void a(org.andengine.c.c_2 entity) {
        chaseEntity = entity;
    }

    /** Follows the chased entity, if any. */
    public void onUpdate(float secondsElapsed) {
        if (chaseEntity != null) {
            a(chaseEntity.m(), chaseEntity.n());
        }
        if (hud != null) {
            hud.onUpdate(secondsElapsed);
        }
    }
}
