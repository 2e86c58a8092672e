package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the engine's texture manager: the textures that are loaded.
 */
public class e {
    private final Set<Object> loaded = new HashSet<Object>();

    public void load(Object texture) {
        loaded.add(texture);
    }

    public void unload(Object texture) {
        loaded.remove(texture);
    }

    public boolean isLoaded(Object texture) {
        return loaded.contains(texture);
    }
}
