/*
 * Each getter passes its context, key and default unchanged to the matching AppPrefs reader, so it
 * reads the same preferences file with the same default fallback. There are no writers here.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Reads the app's preferences through {@link AppPrefs}. */
public final class PrefUtils {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return AppPrefs.readBoolean(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return AppPrefs.readInt(context, key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return AppPrefs.readString(context, key, defaultValue);
    }
}
