package org.andengine.opengl.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the engine's font manager: the fonts that are loaded.
 */
public class c {
    private final Set<a_2> loaded = new HashSet<a_2>();

    public void load(a_2 font) {
        loaded.add(font);
    }

    public void unload(a_2 font) {
        loaded.remove(font);
    }

    public boolean isLoaded(a_2 font) {
        return loaded.contains(font);
    }
}
