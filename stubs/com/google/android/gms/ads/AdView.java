package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view. No ad service is reached: it serves a blank banner.
 * loadAd posts, on the main Looper, the loaded call of whatever listener is set when it runs;
 * a() destroys the banner and drops a load still pending.
 */
public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loaded = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) {
                adListener.a();
            }
        }
    };
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A banner spans the width it is given and is 50 dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(loaded);
    }

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
        handler.removeCallbacks(loaded);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
