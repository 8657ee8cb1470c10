package y6;

import android.app.Activity;

import com.facebook.appevents.j_2;

/** Stand-in (Mobile Ads SDK): InterstitialAd under the names AdsHelper uses. */
public class InterstitialAdManager extends interstitial.FullScreenAd {
    public final void setFullScreenListener(j_2 callback) {
        setCallback(callback);
    }

    public final void showNow(Activity activity) {
        show(activity);
    }
}
