package y6;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import callbacks.AdListenerBase;

/** Stand-in (Mobile Ads SDK): InterstitialAd's static load (a). */
public final class InterstitialAdLoader {
    public static void a(Context context, String adUnitId, AdRequest request, AdListenerBase listener) {
        interstitial.FullScreenAd.load(context, adUnitId, request, listener);
    }
}
