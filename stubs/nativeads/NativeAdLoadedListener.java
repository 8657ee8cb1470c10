package nativeads;

import com.google.android.gms.internal.ads.im;

/** Stand-in (Mobile Ads SDK): NativeAd.OnNativeAdLoadedListener. */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(im ad);
}
