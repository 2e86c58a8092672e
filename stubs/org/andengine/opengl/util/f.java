package org.andengine.opengl.util;

/**
 * Stand-in for the engine's GL state. Nothing is rendered, so there is no state to change.
 */
public class f {
    /** Ends a draw step. */
    public void d() {
    }
}
