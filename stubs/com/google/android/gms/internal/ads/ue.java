package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): the flag that sends loads to a background executor (off). */
public final class ue {
    public static final rd c = new rd(Boolean.FALSE);
}
