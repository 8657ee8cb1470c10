package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

import callbacks.AdListenerBase;

/** Stand-in (Mobile Ads SDK): AppOpenAd and its static load. */
public final class AppOpenAd extends fullscreen.ShowableAd {
    /**
     * Fetches nothing; posts a placeholder or no-fill result.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdListenerBase listener) {
        StandIn.post(() -> {
            if (StandIn.fill) {
                listener.onAdLoaded(new AppOpenAd());
            } else {
                listener.onAdFailedToLoad(StandIn.noFill());
            }
        });
    }
}
