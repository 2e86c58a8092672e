/*
 * Swaps in a freshly built banner by detaching the current one, then attaching a new one where it
 * sat.
 */
package com.welrinex.digitalsolitaire;

class AdReloadRunnable implements Runnable {
    final DigitalSolitaireActivity activity;

    AdReloadRunnable(DigitalSolitaireActivity digitalSolitaireActivity) {
        this.activity = digitalSolitaireActivity;
    }

    @Override
    public void run() {
        this.activity.removeAdView();
        this.activity.attachAdView();
    }
}
