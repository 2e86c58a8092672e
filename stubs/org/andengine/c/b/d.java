package org.andengine.c.b;

/**
 * Stand-in for the engine's touch area: a registered area gets the touches that fall inside it.
 */
public interface d {
    boolean contains(float sceneX, float sceneY);

    boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY);
}
