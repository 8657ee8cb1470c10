package nativeads;

import com.google.android.gms.internal.ads.LoadedNativeAd;

/** Stand-in (Mobile Ads SDK): NativeAd.OnNativeAdLoadedListener. */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(LoadedNativeAd ad);
}
