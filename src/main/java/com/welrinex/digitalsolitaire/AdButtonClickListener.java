/*
 * Handles a tap on the banner's close button by posting an AdHideDelayRunnable to a new Handler,
 * to run 1000 ms (one second) later.
 */
package com.welrinex.digitalsolitaire;

import android.os.Handler;
import android.view.View;

class AdButtonClickListener implements View.OnClickListener {
    final DigitalSolitaireActivity activity;

    AdButtonClickListener(DigitalSolitaireActivity digitalSolitaireActivity) {
        this.activity = digitalSolitaireActivity;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new AdHideDelayRunnable(this), 1000);
    }
}
