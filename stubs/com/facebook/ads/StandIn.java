package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network (not served here): loads answer "no fill" on the main
 * looper, unless a test sets {@link #fill}, which fills them with a plain placeholder ad.
 */
public final class StandIn {
    public static boolean fill;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static AdError noFill() {
        return new AdError(1001, "No fill");
    }
}
