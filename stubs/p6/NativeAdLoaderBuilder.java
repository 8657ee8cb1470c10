package p6;

import android.content.Context;

import app.ads2.AdListener2;
import app.ads2.AdLoader;
import app.ads2.AdLoaderBuilder;

/** Stand-in (Mobile Ads SDK): AdLoader.Builder as AdDisplayManager calls it (c = withAdListener, a = build). */
public final class NativeAdLoaderBuilder extends AdLoaderBuilder {
    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    /** withAdListener */
    public final void c(AdListener2 listener) {
        withFailedListener(listener);
    }

    /** build */
    public final AdLoader a() {
        return build();
    }
}
