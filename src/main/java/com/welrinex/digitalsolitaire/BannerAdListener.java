/*
 * Listener set on banners added by attachAdView. When its callback a() fires, it shows the banner
 * and the close button, then posts a relayout of their parent to the UI thread.
 */
package com.welrinex.digitalsolitaire;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final DigitalSolitaireActivity activity;

    BannerAdListener(DigitalSolitaireActivity digitalSolitaireActivity) {
        this.activity = digitalSolitaireActivity;
    }

    @Override
    public void a() {
        super.a();
        this.activity.adView.setVisibility(View.VISIBLE);
        this.activity.closeButton.setVisibility(View.VISIBLE);
        this.activity.runOnUiThread(new BannerLayoutRunnable(this));
    }
}
