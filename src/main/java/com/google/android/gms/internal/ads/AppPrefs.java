/*
 * Reads and writes single values in one private preferences file, opened by name on each call.
 * Reads return the given default when the key is absent. Writes use apply, so they return before
 * the value reaches disk.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, one SharedPreferences file ("appname_prefs").
 */
public final class AppPrefs {

    private static SharedPreferences prefs(Context context) {
        // Every method goes through this, so all values share one file. MODE_PRIVATE keeps it to
        // this app.
        return context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static int readInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void writeString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
