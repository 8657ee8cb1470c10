package com.google.android.gms.internal.ads;

import android.content.Context;

/** Reads the app's preferences through {@link ld1}. */
public final class PrefUtils {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return ld1.w(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return ld1.B(context, key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return ld1.E(context, key, defaultValue);
    }
}
