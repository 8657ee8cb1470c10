package y6;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in (Mobile Ads SDK): InterstitialAd under the names AdsHelper uses. */
public class InterstitialAdManager extends interstitial.FullScreenAd {
    public final void setFullScreenListener(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public final void showNow(Activity activity) {
        show(activity);
    }
}
