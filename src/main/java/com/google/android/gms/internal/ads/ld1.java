package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, one SharedPreferences file ("appname_prefs"), and the null and equality
 * checks that Kotlin-compiled code calls.
 */
public final class ld1 {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
    }

    public static String E(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static int B(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean w(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void W(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void R(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void h(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void i(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static String X(Object value, String prefix) {
        return prefix + value;
    }
}
