/*
 * Callback for native ads loaded ahead of time. Each loaded ad lowers the pending count and is
 * appended to AdDisplayManager.nativeAdCache. While the cache is below key_preload_limit,
 * flow.onAdFailed is called. With the default of 2 and an empty cache, the first ad leaves size 1
 * and makes the call; the second reaches 2 and stops. Both mode branches run the same code.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.google.android.gms.internal.ads.AppPrefs;

import loader.AdLoadCallback;

public final class PreloadAdListener implements AdLoadCallback {
    public final int mode;
    public final Context context;
    public final AdActionHandler flow;
    @Override
    public final void onAdLoaded(LoadedNativeAd ad) {
        switch (this.mode) {
            // The pending count is decremented before the ad is cached, in every mode.
            case 0: AdDisplayManager.preloadedNativeCount--;
                AdDisplayManager.nativeAdCache.add(ad);
                // Keep loading until the cache reaches the preload limit
                if (AdDisplayManager.nativeAdCache.size() < AppPrefs.readInt(this.context, "key_preload_limit", 2)) {
                    this.flow.onAdFailed();
                }
                break;
            default: AdDisplayManager.preloadedNativeCount--;
                AdDisplayManager.nativeAdCache.add(ad);
                if (AdDisplayManager.nativeAdCache.size() < AppPrefs.readInt(this.context, "key_preload_limit", 2)) {
                    this.flow.onAdFailed();
                }
                break;
        }
    }

    public PreloadAdListener(int mode, Context context, AdActionHandler flow) {
        this.mode = mode;
        this.context = context;
        this.flow = flow;
    }
}
