package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): an SDK-internal object the merged helpers hold (unused by the app). */
public final class e90 {
    public final int kind;

    public e90(int kind) {
        this.kind = kind;
    }
}
