package app.ads;

import base.BasePlayerActivity;

/**
 * One step of a network-ordered flow (AdmobFallbackCallback's twin). 3: splash interstitial. 2:
 * interstitial preload. 4, 0: native preload. 1: a cached native was shown (refill the cache).
 */
public final class AdxFallbackCallback implements AdActionHandler {
    public final BasePlayerActivity activity;
    public final int mode;

    public AdxFallbackCallback(BasePlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAdFailed() {
        switch (mode) {
            case 3:
                if (AdDisplayManager.interOrderIndex < AdDisplayManager.getNetworkCount(activity) - 1) {
                    AdDisplayManager.showInterstitial(activity);
                } else {
                    AdDisplayManager.showRemoteMessage(activity);
                }
                return;
            case 2:
                AdDisplayManager.preloadInterstitial(activity);
                return;
            case 4:
            case 0:
                if (AdDisplayManager.preloadNativeIndex < AdDisplayManager.getNetworkCount(activity) - 1) {
                    AdDisplayManager.preloadNative(activity);
                }
                return;
            default:
        }
    }

    @Override
    public final void onAdContinue() {
        switch (mode) {
            case 3:
                AdDisplayManager.showRemoteMessage(activity);
                return;
            case 1:
                AdDisplayManager.preloadNative(activity);
                return;
            default:
        }
    }
}
