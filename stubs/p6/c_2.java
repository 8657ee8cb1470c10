package p6;

import android.content.Context;

import app.ads2.AdListener2;
import app.ads2.AdLoader;
import app.ads2.AdLoaderBuilder;

/** Stand-in (Mobile Ads SDK): AdLoader.Builder under the shrinker's names AdDisplayManager uses. */
public final class c_2 extends AdLoaderBuilder {
    public c_2(Context context, String adUnitId) {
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
