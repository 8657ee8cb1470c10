package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): the native ad implementation, as AdsHelper reads it. */
public abstract class NativeAdImpl extends nativead.NativeAdItem {
    public NativeAdDelegate delegate;
    public NativeAdImage icon;
}
