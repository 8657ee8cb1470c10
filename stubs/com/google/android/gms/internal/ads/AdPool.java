package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): an SDK-internal object the merged helpers hold (unused by the app). */
public final class AdPool {
    public final int kind;

    public AdPool(int kind) {
        this.kind = kind;
    }
}
