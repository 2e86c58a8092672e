package org.andengine.e;

/**
 * Stand-in for the engine's callback that ends resource creation.
 */
public interface b {
    void a();
}
