package org.andengine.c;

/**
 * Stand-in for the engine's entity interface: something placed in the scene by its centre.
 */
public interface c_2 {
    float m();

    float n();

    float p();

    float r();
}
