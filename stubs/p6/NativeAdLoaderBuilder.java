package p6;

import android.content.Context;

import app.ads2.AdLoaderBuilder;

/** Stand-in (Mobile Ads SDK): AdLoader.Builder as AdDisplayManager calls it. */
public final class NativeAdLoaderBuilder extends AdLoaderBuilder {
    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }
}
