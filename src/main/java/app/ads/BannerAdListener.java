/*
 * Handles a banner's load result. A loaded banner replaces whatever is in its container and the
 * step continues. A failed load only reports failure to the handler and does not change the
 * container.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import app.ads2.AdError;
import app.ads2.AdListener;

/** A banner's load result (1: AdMob, 0: Ad Manager): shown in its container, or its step fails. */
public final class BannerAdListener extends AdListener {
    public final ViewGroup container;
    public final AdView banner;
    public final AdActionHandler handler;
    public final int kind;

    public BannerAdListener(ViewGroup container, AdView banner, AdActionHandler handler, int kind) {
        this.container = container;
        this.banner = banner;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 17 is Gravity.CENTER, so the banner is centered in the container.
        lp.gravity = 17;
        container.setVisibility(View.VISIBLE);
        // The old content is removed first, so the container holds only this banner even after
        // repeated loads.
        container.removeAllViews();
        container.addView(banner, lp);
        handler.onAdContinue();
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        handler.onAdFailed();
    }
}
