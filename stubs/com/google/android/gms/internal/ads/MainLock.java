package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): an SDK-internal object the merged helpers hold (unused by the app). */
public final class MainLock {
    public final int kind;

    public MainLock(int kind) {
        this.kind = kind;
    }
}
