package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): the flag that sends loads to a background executor (off). */
public final class BackgroundLoadFlag {
    public static final AdFlag enabled = new AdFlag(Boolean.FALSE);
}
