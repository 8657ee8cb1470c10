package task;

import app.ads.FbAdsHelper;
import app.ads.FbBackCallback;

/** Runs after the loading popup's delay; 6: shows the preloaded Audience Network interstitial, or goes on. */
public final class ShowFbInterstitialRunnable implements Runnable {
    public final int kind;
    public final FbBackCallback callback;

    /**
     * kind is stored, but every run takes the same path.
     */
    public ShowFbInterstitialRunnable(int kind, FbBackCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // When no ad is loaded, the flow goes on through the callback instead of waiting.
        if (FbAdsHelper.interstitialAd.isAdLoaded()) {
            FbAdsHelper.interstitialAd.show();
        } else {
            callback.onAdContinue();
        }
    }
}
