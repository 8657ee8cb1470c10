/*
 * Shows a loaded app-open ad over the manager's current activity when both exist.
 */
package tasks;

import com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper;
import com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper;

/** Shows an app-open manager's loaded ad over the current activity (4: Ad Manager, 5: AdMob). */
public final class ShowAppOpenAdRunnable implements Runnable {
    public final int kind;
    public final Object manager;

    public ShowAppOpenAdRunnable(int kind, Object manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Kind 4 casts the manager to the AdX helper's type; any other kind casts it to the Admob
        // helper's type, so a mismatched manager throws ClassCastException.
        if (kind == 4) {
            AdXAdsHelper.AppOpenManager m = (AdXAdsHelper.AppOpenManager) manager;
            // With no loaded ad or no current activity, the run does nothing.
            if (m.appOpenAd != null && m.currentActivity != null) m.appOpenAd.show(m.currentActivity);
        } else {
            AdmobAdsHelper.AppOpenManager m = (AdmobAdsHelper.AppOpenManager) manager;
            if (m.appOpenAd != null && m.currentActivity != null) m.appOpenAd.show(m.currentActivity);
        }
    }
}
