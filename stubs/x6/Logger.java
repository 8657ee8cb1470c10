package x6;

import android.util.Log;

/** Stand-in (Mobile Ads SDK): the SDK's logger under the names AdsHelper uses. */
public final class Logger {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
