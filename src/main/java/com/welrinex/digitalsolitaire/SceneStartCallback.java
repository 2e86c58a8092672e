/*
 * Callback registered on i_2 during scene population. When invoked, it unregisters the handler it
 * receives from i_2 and then initializes SceneManager.
 */
package com.welrinex.digitalsolitaire;

import com.welrinex.digitalsolitaire.scene2.SceneManager;

import org.andengine.b.b.b.a;
import org.andengine.b.b.b.b;

class SceneStartCallback implements a {
    final DigitalSolitaireActivity activity;

    SceneStartCallback(DigitalSolitaireActivity digitalSolitaireActivity) {
        this.activity = digitalSolitaireActivity;
    }

    @Override
    public void a(b pTimerHandler) {
        this.activity.i_2.b(pTimerHandler);
        SceneManager.getInstance().initialize();
    }
}
