package logging;

import android.util.Log;

/** Stand-in (Mobile Ads SDK): the SDK's logger under the names app.ads2 uses. */
public final class AdLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
