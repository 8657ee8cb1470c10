package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): one SDK flag with its default value. */
public final class AdFlag {
    public final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
