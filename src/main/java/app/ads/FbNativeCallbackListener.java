/*
 * Handles one native preload request. Each result, success or error, lowers the pending-request
 * count. A loaded ad is added to the shared cache, and while the cache holds fewer ads than
 * key_preload_limit the flow is asked to load another.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.internal.ads.AppPrefs;

import base.BasePlayerActivity;

/** An Audience Network native preload: the ad joins the cache; below key_preload_limit the preload goes on. */
public final class FbNativeCallbackListener implements NativeAdListener {
    public final AdActionHandler flow;
    public final NativeAd ad;
    public final BasePlayerActivity activity;

    public FbNativeCallbackListener(AdActionHandler flow, NativeAd ad, BasePlayerActivity activity) {
        this.flow = flow;
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Ad loaded) {
        // The request is no longer pending whatever the outcome; the error path lowers the count
        // the same way.
        AdDisplayManager.preloadedNativeCount--;
        AdDisplayManager.nativeAdCache.add(ad);
        // With no stored limit the default is 2. An empty cache filled to 1 asks for one more
        // load; filled to 2, preloading stops.
        if (AdDisplayManager.nativeAdCache.size() < AppPrefs.readInt(activity, "key_preload_limit", 2)) {
            // onAdFailed is used here as the "load the next one" signal, even though this ad
            // loaded.
            flow.onAdFailed();
        }
    }

    @Override
    public final void onError(Ad failed, AdError adError) {
        AdDisplayManager.preloadedNativeCount--;
        flow.onAdFailed();
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
