package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): one SDK flag with its default value. */
public final class rd {
    public final Object value;

    public rd(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
