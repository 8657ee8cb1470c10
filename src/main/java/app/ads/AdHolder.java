/*
 * Receives the load result of an app-open manager's ad. On success, the ad is stored on the
 * manager that kind selects and given a full-screen callback. Kind 0 uses callback mode 3, any
 * other kind mode 7.
 */
package app.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper;
import com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper;

import callbacks.AdListenerBase;
import errors.AdLoadError;

/** Load callback of an app-open manager (0: Ad Manager, 1: AdMob): keeps the ad for the next return. */
public final class AdHolder extends AdListenerBase {
    public final int kind;
    public final Object value;

    public AdHolder(int kind, Object manager) {
        this.kind = kind;
        this.value = manager;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        // Any kind other than 0 is treated as the AdMob manager, so value must be of that type.
        if (kind == 0) {
            ((AdXAdsHelper.AppOpenManager) value).appOpenAd = appOpenAd;
            appOpenAd.setCallback(new AppOpenFullScreenCallback(this, 3));
        } else {
            ((AdmobAdsHelper.AppOpenManager) value).appOpenAd = appOpenAd;
            appOpenAd.setCallback(new AppOpenFullScreenCallback(this, 7));
        }
    }

    /**
     * A failed load stores nothing, so the manager keeps whatever appOpenAd it already had.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
    }
}
