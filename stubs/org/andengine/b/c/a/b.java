package org.andengine.b.c.a;

/**
 * Stand-in for the engine's resolution policy: the render view fills its parent.
 */
public class b {
}
