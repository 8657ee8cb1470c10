package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in (Mobile Ads SDK): the loaded native ad, as AdXAdsHelper reads it ({@code a} its remote end,
 * {@code c} its icon). The stand-in only makes one when a test asks for fill: plain placeholder
 * texts and a solid icon, no media.
 */
public final class im extends NativeAdImpl {
    public final hh a;
    public final NativeAdImage c;

    public im() {
        Placeholder placeholder = new Placeholder();
        a = placeholder;
        delegate = placeholder;
        c = new NativeAdImage(new ColorDrawable(Color.rgb(255, 152, 0)));
        icon = c;
    }

    @Override
    public String getBody() {
        return "Test ad body";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    static final class Placeholder implements hh, NativeAdDelegate {
        public String s() { return "Test ad"; }
        public Object j() { return null; }
        public double c() { return 4.0d; }
        public String H() { return null; }
        public String y() { return null; }
        public String getHeadline() { return s(); }
        public Object getMediaContent() { return null; }
    }
}
