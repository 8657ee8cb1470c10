package adlog;

import android.util.Log;

/** Stand-in (Mobile Ads SDK): the SDK's logger under the names AdXAdsHelper uses. */
public final class AdLog {
    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void logFailure(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
