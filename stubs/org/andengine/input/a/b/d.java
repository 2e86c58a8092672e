package org.andengine.input.a.b;

/**
 * Stand-in for the engine's surface scroll detector, which measures drags on the render view.
 */
public class d extends b {
    public d(c listener) {
        super(listener);
    }
}
