/*
 * Banner listener. On load, it places the AdView centred in the container and continues the flow.
 * On error, it reports failure. Clicks and impressions are ignored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import callback.AdFlowCallback;

public final class FbBannerListener implements AdListener {
    public final AdActionHandler flow;
    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public final ViewGroup container;
    @Override
    public final void onError(Ad ad, AdError adError) {
        this.flow.onAdFailed();
    }
    @Override
    public final void onAdClicked(Ad ad) {
    }

    public final AdView adView;

    @Override
    public final void onAdLoaded(Ad ad) {
        // The banner takes full width and wraps its height; gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = 17;
        // The container is made visible and emptied first, so an earlier banner is replaced rather
        // than stacked.
        this.container.setVisibility(View.VISIBLE);
        this.container.removeAllViews();
        this.container.addView(this.adView, lp);
        this.flow.onAdContinue();
    }

    public FbBannerListener(AdFlowCallback flow, ViewGroup container, AdView adView) {
        this.flow = flow;
        this.container = container;
        this.adView = adView;
    }
}
