/*
 * Asks the banner's parent container to lay out again, so it can resize once the banner is
 * visible.
 */
package com.welrinex.digitalsolitaire;

class BannerLayoutRunnable implements Runnable {
    final BannerAdListener listener;

    BannerLayoutRunnable(BannerAdListener bannerAdListener) {
        this.listener = bannerAdListener;
    }

    @Override
    public void run() {
        this.listener.activity.adView.getParent().requestLayout();
    }
}
