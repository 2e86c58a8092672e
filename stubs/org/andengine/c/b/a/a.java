package org.andengine.c.b.a;

/**
 * Stand-in for the engine's plain colour scene background.
 */
public class a {
    private final org.andengine.f.a.b.a color;

    public a(org.andengine.f.a.b.a color) {
        this.color = color;
    }
}
