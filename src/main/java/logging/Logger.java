/*
 * Forwards a warning to Android's log at level W under the given tag.
 */
package logging;

import android.util.Log;

/** ExoPlayer Log. */
public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
