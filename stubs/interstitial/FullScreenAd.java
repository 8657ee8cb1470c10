package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.AdListenerBase;
import fullscreen.ShowableAd;

/**
 * Stand-in (Mobile Ads SDK): InterstitialAd. A load answers "no fill" on the main looper, or, when
 * a test asks for fill, a placeholder ad that reports shown when shown and dismissed right after.
 */
public class FullScreenAd {
    protected FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdListenerBase listener) {
        StandIn.post(() -> {
            if (StandIn.fill) {
                listener.onAdLoaded(new ShowableAd());
            } else {
                listener.onAdFailedToLoad(StandIn.noFill());
            }
        });
    }

    public final void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        StandIn.shown++;
        // With no callback this only counts the show, though the SDK would still show the ad.
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
            StandIn.post(shown::onAdDismissedFullScreenContent);
        }
    }
}
