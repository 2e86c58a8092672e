package com.welrinex.digitalsolitaire;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final DigitalSolitaireActivity activity;

    BannerAdListener(DigitalSolitaireActivity digitalSolitaireActivity) {
        this.activity = digitalSolitaireActivity;
    }

    /**
     * On a loaded banner, the banner and close button are shown together and the parent is re-laid
     * out on the UI thread.
     */
    @Override
    public void a() {
        super.a();
        this.activity.adView.setVisibility(0);
        this.activity.closeButton.setVisibility(0);
        this.activity.runOnUiThread(new BannerLayoutRunnable(this));
    }
}
