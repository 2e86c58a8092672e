/*
 * Fires one minute after the close button hid the banner. It clears any banner still present,
 * attaches a new one only when l() on ResourceManager's activity returns false, and sets
 * adDelayMillis to 60000.
 */
package com.welrinex.digitalsolitaire;

import com.welrinex.digitalsolitaire.scene2.ResourceManager;

class AdRestoreRunnable implements Runnable {
    final AdHideDelayRunnable hideRunnable;

    AdRestoreRunnable(AdHideDelayRunnable adHideDelayRunnable) {
        this.hideRunnable = adHideDelayRunnable;
    }

    @Override
    public void run() {
        this.hideRunnable.listener.activity.removeAdView();
        if (!ResourceManager.getInstance().activity.l()) {
            this.hideRunnable.listener.activity.attachAdView();
        }
        this.hideRunnable.listener.activity.adDelayMillis = 60000;
    }
}
