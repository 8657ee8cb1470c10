package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads2.AdListener;

/** Stand-in for the banner AdView: no fill, or a plain placeholder banner. */
public class AdView extends FrameLayout {
    private p6.BannerAdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public p6.BannerAdSize getAdSize() {
        return adSize;
    }

    /**
     * Overwritable here; the SDK's AdView throws IllegalStateException when set twice, as with
     * setAdUnitId.
     */
    public void setAdSize(p6.BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fetches nothing: posts no fill or a grey placeholder banner.
     */
    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (!StandIn.fill) {
                adListener.onAdFailedToLoad(StandIn.noFill());
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Test banner");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.LTGRAY);
            text.setTextColor(Color.BLACK);
            addView(text, new LayoutParams(-1, (int) (adSize.height * getResources().getDisplayMetrics().density)));
            adListener.onAdLoaded();
        });
    }
}
