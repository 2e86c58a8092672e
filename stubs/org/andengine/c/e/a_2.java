package org.andengine.c.e;

/**
 * Stand-in for the engine's text auto-wrap mode.
 */
public enum a_2 {
    NONE, WORDS
}
