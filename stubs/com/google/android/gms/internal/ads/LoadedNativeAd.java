package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in (Mobile Ads SDK): the loaded native ad, as AdXAdsHelper reads it ({@code a} its remote
 * end). The stand-in only makes one when a test asks for fill: plain placeholder texts and a solid
 * icon, no media.
 */
public final class LoadedNativeAd extends NativeAdImpl {
    public final NativeAdRemote a;

    public LoadedNativeAd() {
        Placeholder placeholder = new Placeholder();
        a = placeholder;
        delegate = placeholder;
        icon = new NativeAdImage(new ColorDrawable(Color.rgb(255, 152, 0)));
    }

    @Override
    public String getBody() {
        return "Test ad body";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    static final class Placeholder implements NativeAdRemote {
        public String getHeadline() { return "Test ad"; }
        public Object getMediaContent() { return null; }
        public double getStarRating() { return 4.0d; }
        public String getPrice() { return null; }
        public String getStore() { return null; }
    }
}
