package com.facebook.ads;

import android.content.Context;

/** Stand-in for AudienceNetworkAds: there is no SDK to start here. */
public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
