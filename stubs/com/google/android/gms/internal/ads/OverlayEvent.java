package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): an overlay event, its code (a) and session id (b). */
public final class OverlayEvent {
    public final int a;
    public final String b;

    public OverlayEvent(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
