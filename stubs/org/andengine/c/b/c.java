package org.andengine.c.b;

/**
 * Stand-in for the engine's scene touch listener: gets the touches that no touch area took.
 */
public interface c {
    boolean a(e scene, org.andengine.input.a.a_2 touchEvent);
}
