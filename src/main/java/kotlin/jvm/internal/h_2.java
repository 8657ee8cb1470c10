package kotlin.jvm.internal;

import io.appmetrica.analytics.impl.ad;

/**
 * Callable reference to ad.markCrashCompletedAndDeleteCompletedCrashes, which takes a String and
 * returns void.
 */
public abstract class h_2 extends g_2 {
    public h_2(Object obj) {
        super(obj, ad.class, "markCrashCompletedAndDeleteCompletedCrashes",
                "markCrashCompletedAndDeleteCompletedCrashes(Ljava/lang/String;)V");
    }
}
