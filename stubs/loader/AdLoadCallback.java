package loader;

import com.google.android.gms.internal.ads.LoadedNativeAd;

import nativeads.NativeAdLoadedListener;

/** Stand-in (Mobile Ads SDK): NativeAd.OnNativeAdLoadedListener under the name PreloadAdListener uses. */
public interface AdLoadCallback extends NativeAdLoadedListener {
    void onAdLoaded(LoadedNativeAd ad);

    @Override
    default void onNativeAdLoaded(LoadedNativeAd ad) {
        onAdLoaded(ad);
    }
}
