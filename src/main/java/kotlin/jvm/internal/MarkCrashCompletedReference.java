/*
 * Bound function reference, with the given receiver, to
 * markCrashCompletedAndDeleteCompletedCrashes, a void method taking one String.
 */
package kotlin.jvm.internal;

import io.appmetrica.analytics.impl.ad;

public abstract class MarkCrashCompletedReference extends UnaryFunctionReference {
    public MarkCrashCompletedReference(Object obj) {
        super(obj, ad.class, "markCrashCompletedAndDeleteCompletedCrashes",
                "markCrashCompletedAndDeleteCompletedCrashes(Ljava/lang/String;)V");
    }
}
