package x6;

import android.util.Log;

/** Stand-in (Mobile Ads SDK): the SDK's logger; k = warning. */
public final class h0_2 {
    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
