package app.ads;

import base.BasePlayerActivity;

/**
 * One step of a network-ordered flow; the mode picks the flow. 3, 4: splash interstitial (failed:
 * the next network of this pass, else the splash goes on; finished: the splash goes on). 1, 2:
 * interstitial preload (failed: the next network). 5: native preload (failed or cache not full:
 * the next network of this pass). 0: a cached native was shown (refill the cache).
 */
public class AdmobFallbackCallback implements AdActionHandler {
    public final BasePlayerActivity activity;
    public final int mode;

    public AdmobFallbackCallback(BasePlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAdFailed() {
        switch (mode) {
            case 3:
            case 4:
                // Another network is tried only while the pass index is below count minus one.
                // With 3 networks, indices 0 and 1 retry, and 2 ends the splash without an ad.
                if (AdDisplayManager.interOrderIndex < AdDisplayManager.getNetworkCount(activity) - 1) {
                    AdDisplayManager.showInterstitial(activity);
                } else {
                    AdDisplayManager.showRemoteMessage(activity);
                }
                return;
            case 1:
            case 2:
                // A preload failure goes straight to another preload, with no bound checked here.
                AdDisplayManager.preloadInterstitial(activity);
                return;
            case 5:
                // This uses the same bound as the splash pass, but after the last network the
                // native preload just stops.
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
            case 4:
                AdDisplayManager.showRemoteMessage(activity);
                return;
            // Refills the native cache after a cached native was shown; modes 1, 2 and 5 do
            // nothing on continue.
            case 0:
                AdDisplayManager.preloadNative(activity);
                return;
            default:
        }
    }
}
