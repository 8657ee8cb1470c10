package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/** Stand-in (Mobile Ads SDK): a native ad image; {@code b} is the name the ad helpers read it by. */
public final class NativeAdImage {
    public final Drawable drawable;
    public final Drawable b;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
        this.b = drawable;
    }
}
