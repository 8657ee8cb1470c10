package util;

import android.util.Pair;

/** Stand-in (Mobile Ads SDK): reports one SDK event (nowhere to send it here). */
public final class EventReporter {
    public static void report(Object sink, Object context, String event, Pair... params) {
    }
}
