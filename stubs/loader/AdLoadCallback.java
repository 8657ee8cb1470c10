package loader;

import com.google.android.gms.internal.ads.im;

import nativeads.NativeAdLoadedListener;

/** Stand-in (Mobile Ads SDK): NativeAd.OnNativeAdLoadedListener under the name PreloadAdListener uses. */
public interface AdLoadCallback extends NativeAdLoadedListener {
    void onAdLoaded(im ad);

    @Override
    default void onNativeAdLoaded(im ad) {
        onAdLoaded(ad);
    }
}
