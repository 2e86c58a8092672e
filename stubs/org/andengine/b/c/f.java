package org.andengine.b.c;

/**
 * Stand-in for the engine's screen orientation option; NONE leaves rotation to the activity.
 */
public enum f {
    NONE
}
