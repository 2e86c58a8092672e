package org.andengine.b.c;

/**
 * Stand-in for the engine's wake lock option.
 */
public enum i {
    SCREEN_OFF
}
