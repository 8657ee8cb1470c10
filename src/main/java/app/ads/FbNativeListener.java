/*
 * Native ad listener. Once the ad loads, it inflates a layout, binds the ad through FbAdsHelper,
 * swaps the layout into the container and continues the flow. On error, it reports failure.
 * showChoices picks the pair: ads_unified_facebook with bindNativeAd, or ads_unified_facebook_item
 * with bindNativeAdLayout. The mode branches run identical code.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import base.BasePlayerActivity;

public final class FbNativeListener implements NativeAdListener {
    public final int mode;
    public final AdActionHandler flow;
    public final boolean showChoices;
    public final BasePlayerActivity activity;
    public final NativeAd nativeAd;
    public final ViewGroup container;
    @Override
    public final void onAdClicked(Ad ad) {
    }
    @Override
    public final void onError(Ad ad, AdError adError) {
        // Every mode reports failure in the same way.
        switch (this.mode) { case 0 : default: this.flow.onAdFailed();
        return;
    }}
    @Override
    public final void onLoggingImpression(Ad ad) {
    }
    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
    @Override
    public final void onAdLoaded(Ad ad) {
        switch (this.mode) {
            // Both layouts are cast to LinearLayout, so each needs a LinearLayout root.
            // bindNativeAd accepts it as a ViewGroup.
            case 0: LinearLayout adView;
                LayoutInflater inflater = this.activity.getLayoutInflater();
                if (this.showChoices) {
                    adView = (LinearLayout) inflater.inflate(R.layout.ads_unified_facebook, null);
                    FbAdsHelper.bindNativeAd(this.nativeAd, this.activity, adView);
                } else {
                    adView = (LinearLayout) inflater.inflate(R.layout.ads_unified_facebook_item, null);
                    FbAdsHelper.bindNativeAdLayout(this.nativeAd, this.activity, adView);
                }
                // Clearing first keeps one ad per container, even after repeated loads.
                container.removeAllViews();
                container.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The flow continues only after the ad view is attached.
                this.flow.onAdContinue();
                return;
            default:
                LayoutInflater inflater2 = this.activity.getLayoutInflater();
                if (this.showChoices) {
                    adView = (LinearLayout) inflater2.inflate(R.layout.ads_unified_facebook, null);
                    FbAdsHelper.bindNativeAd(this.nativeAd, this.activity, adView);
                } else {
                    adView = (LinearLayout) inflater2.inflate(R.layout.ads_unified_facebook_item, null);
                    FbAdsHelper.bindNativeAdLayout(this.nativeAd, this.activity, adView);
                }
                container.removeAllViews();
                container.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.flow.onAdContinue();
                return;
        }
    }

    public FbNativeListener(AdActionHandler flow, boolean showChoices, BasePlayerActivity activity, NativeAd nativeAd, ViewGroup container, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.showChoices = showChoices;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.container = container;
    }
}
