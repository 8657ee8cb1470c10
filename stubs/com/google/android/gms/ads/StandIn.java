package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import errors.AdLoadError;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): every load answers "no fill" on the
 * main looper, unless a test sets {@link #fill}, which fills it with a plain placeholder ad.
 * {@link #shown} counts the full-screen ads shown, as a user would see them.
 */
public final class StandIn {
    public static boolean fill;
    public static int shown;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static AdLoadError noFill() {
        return new AdLoadError(3, "No fill.");
    }
}
