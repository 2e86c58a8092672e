package org.andengine.opengl.d;

/**
 * Stand-in for the engine's vertex buffer object manager. Nothing is rendered, so it holds no
 * buffers; entities take it as the engine's do.
 */
public class e {
}
