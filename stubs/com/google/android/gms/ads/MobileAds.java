package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for MobileAds: there is no SDK to start, so it reports done at once. */
public final class MobileAds {
    public static boolean initialized;

    /**
     * Calls the listener at once with a null status. The real SDK calls it later with a status.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        listener.onInitializationComplete(null);
    }
}
