package callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.LoadedNativeAd;

import app.ads.AdContainerCallback;
import app.ads.AdDisplayManager;
import app.ads.NativeInterstitialInflater;

import base.BasePlayerActivity;

import callback.AdFlowCallback;

import nativeads.NativeAdLoadedListener;

/**
 * Merged ad step; the kind picks the job. 23, 25: a banner step (failed: the next network of this
 * pass, else the slot hides). 24: a native interstitial loaded (put into its dialog).
 */
public class AdxAdCallback implements AdFlowCallback, NativeAdLoadedListener {
    public final int kind;
    public final BasePlayerActivity activity;
    /**
     * Holds a ViewGroup or an AdContainerCallback, depending on the constructor. Each callback
     * casts it and throws on the other type.
     */
    public final Object target;

    public AdxAdCallback(int kind, BasePlayerActivity activity, ViewGroup container) {
        this.kind = kind;
        this.activity = activity;
        this.target = container;
    }

    public AdxAdCallback(int kind, BasePlayerActivity activity, AdContainerCallback dialog) {
        this.kind = kind;
        this.activity = activity;
        this.target = dialog;
    }

    @Override
    public void onAdFailed() {
        ViewGroup container = (ViewGroup) target;
        // Retries only while bannerOrderIndex is below the last index. For example, with 3
        // networks, index 0 or 1 retries and 2 hides.
        if (AdDisplayManager.bannerOrderIndex < AdDisplayManager.getNetworkCount(activity) - 1) {
            AdDisplayManager.showBanner(activity, container);
        } else {
            // GONE gives the slot's space back to the layout.
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd ad) {
        // target must be the dialog, so this instance must come from the AdContainerCallback
        // constructor.
        new NativeInterstitialInflater(activity, (AdContainerCallback) target, 0).onNativeAdLoaded(ad);
    }
}
