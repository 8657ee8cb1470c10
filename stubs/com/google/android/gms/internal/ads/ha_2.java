package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

import callbacks.AdListenerBase;

/** Stand-in (Mobile Ads SDK): AppOpenAd; {@code a} is its static load. */
public final class ha_2 extends fullscreen.ShowableAd {
    public static void a(Context context, String adUnitId, AdRequest request, AdListenerBase listener) {
        StandIn.post(() -> {
            if (StandIn.fill) {
                listener.onAdLoaded(new ha_2());
            } else {
                listener.onAdFailedToLoad(StandIn.noFill());
            }
        });
    }
}
