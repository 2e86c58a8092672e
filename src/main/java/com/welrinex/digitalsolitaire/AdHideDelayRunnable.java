/*
 * Runs one second after the close tap, removes the banner, then schedules AdRestoreRunnable to
 * bring a banner back 60000 ms later.
 */
package com.welrinex.digitalsolitaire;

import android.os.Handler;

class AdHideDelayRunnable implements Runnable {
    final AdButtonClickListener listener;

    AdHideDelayRunnable(AdButtonClickListener adButtonClickListener) {
        this.listener = adButtonClickListener;
    }

    @Override
    public void run() {
        this.listener.activity.removeAdView();
        new Handler().postDelayed(new AdRestoreRunnable(this), 60000);
    }
}
