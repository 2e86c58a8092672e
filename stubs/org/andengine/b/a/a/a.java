package org.andengine.b.a.a;

/**
 * Stand-in for the engine's HUD: a scene fixed to the camera.
 */
public class a extends org.andengine.c.b.e {
}
