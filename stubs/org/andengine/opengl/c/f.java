package org.andengine.opengl.c;

/**
 * Stand-in for the engine's texture options; b is bilinear filtering.
 */
public class f {
    public static final f b = new f();
}
