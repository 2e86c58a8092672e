package org.andengine.f.a.a;

/**
 * Stand-in for the engine's horizontal text alignment.
 */
public enum a {
    LEFT
}
