package com.facebook.internal;

/**
 * The app settings this code reads: whether implicitly logged events may be sent (a).
 */
public final class e0_2 {
    public final boolean a;

    public e0_2(boolean supportsImplicitLogging) {
        this.a = supportsImplicitLogging;
    }
}
