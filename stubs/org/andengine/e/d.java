package org.andengine.e;

/**
 * Stand-in for the engine's callback that ends scene population.
 */
public interface d {
    void a();
}
