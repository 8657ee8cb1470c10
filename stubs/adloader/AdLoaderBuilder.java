package adloader;

import android.content.Context;

import app.ads2.AdListener;

import nativeads.NativeAdLoadedListener;

/** Stand-in (Mobile Ads SDK): AdLoader.Builder under the names AdXAdsHelper uses. */
public final class AdLoaderBuilder extends app.ads2.AdLoaderBuilder {
    public AdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /**
     * Returns void; AdLoader.Builder's setters return the builder.
     */
    public final void setNativeAdListener(NativeAdLoadedListener listener) {
        forNativeAd(listener);
    }

    public final void setAdListener(AdListener listener) {
        withFailedListener(listener);
    }
}
