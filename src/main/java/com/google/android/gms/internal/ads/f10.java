package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.AdActionHandler;
import app.ads.AdDisplayManager;

/**
 * The splash app-open step (4: AdMob, 5: Audience Network start interstitial): failed, the next
 * network of this pass, else the splash goes on; finished, the splash goes on.
 */
public class f10 implements AdActionHandler {
    public final Context context;
    public final int kind;

    public f10(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** failed */
    public final void q() {
        onAdFailed();
    }

    @Override
    public final void onAdFailed() {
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
