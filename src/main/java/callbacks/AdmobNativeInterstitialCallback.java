/*
 * Narrows the base callback to the native interstitial case. The target is taken as the dialog,
 * and the loaded ad goes to an inflater with 1 as its third argument, where the base class passes
 * 0.
 */
package callbacks;

import com.google.android.gms.internal.ads.LoadedNativeAd;

import app.ads.AdContainerCallback;
import app.ads.NativeInterstitialInflater;

import base.BasePlayerActivity;

/** AdxAdCallback kind 24 for AdMob (AdmobAdsHelper): the native interstitial bound the AdMob way. */
public final class AdmobNativeInterstitialCallback extends AdxAdCallback {
    public AdmobNativeInterstitialCallback(int kind, BasePlayerActivity activity, AdContainerCallback dialog) {
        super(kind, activity, dialog);
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd ad) {
        new NativeInterstitialInflater(activity, (AdContainerCallback) target, 1).onNativeAdLoaded(ad);
    }
}
