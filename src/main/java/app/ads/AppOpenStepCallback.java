package app.ads;

import android.content.Context;

/**
 * The splash app-open step (4: AdMob, 5: Audience Network start interstitial): failed, the next
 * network of this pass, else the splash goes on; finished, the splash goes on.
 */
public class AppOpenStepCallback implements AdActionHandler {
    public final Context context;
    public final int kind;

    public AppOpenStepCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onAdFailed() {
        // The next network is tried while the app-open index is below count minus one; past the
        // last, the splash goes on without an ad.
        if (AdDisplayManager.appOpenOrderIndex < AdDisplayManager.getNetworkCount(context) - 1) {
            AdDisplayManager.showAppOpenAd(context);
        } else {
            AdDisplayManager.showRemoteMessage(context);
        }
    }

    @Override
    public final void onAdContinue() {
        AdDisplayManager.showRemoteMessage(context);
    }
}
