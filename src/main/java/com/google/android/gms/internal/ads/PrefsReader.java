package com.google.android.gms.internal.ads;

import android.content.Context;

/** Reads the app's preferences through {@link AppPrefs}. */
public final class PrefsReader {

    public static String getString(Context context, String key, String defaultValue) {
        // Same file and lookup as PrefUtils.getString.
        return AppPrefs.readString(context, key, defaultValue);
    }
}
