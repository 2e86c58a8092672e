/*
 * Requests a new layout pass on the LinearLayout held by the LayoutAdListener that posted it.
 */
package com.welrinex.digitalsolitaire;

class LayoutRequestRunnable implements Runnable {
    final LayoutAdListener listener;

    LayoutRequestRunnable(LayoutAdListener layoutAdListener) {
        this.listener = layoutAdListener;
    }

    @Override
    public void run() {
        this.listener.layout.requestLayout();
    }
}
