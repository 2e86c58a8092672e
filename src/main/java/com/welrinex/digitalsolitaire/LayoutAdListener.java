/*
 * Listener set on the first banner built in b(). When its callback a() fires, it posts a relayout
 * of that banner's strip to the UI thread and leaves visibility unchanged.
 */
package com.welrinex.digitalsolitaire;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class LayoutAdListener extends AdListener {
    final DigitalSolitaireActivity activity;
    final LinearLayout layout;

    LayoutAdListener(DigitalSolitaireActivity digitalSolitaireActivity, LinearLayout linearLayout) {
        this.activity = digitalSolitaireActivity;
        this.layout = linearLayout;
    }

    @Override
    public void a() {
        super.a();
        this.activity.runOnUiThread(new LayoutRequestRunnable(this));
    }
}
