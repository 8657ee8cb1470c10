/*
 * Fullscreen callback whose mode decides both how the owner is cast and what each event does.
 * Modes 0 and 4 expect an AdLoadListener. Modes 1, 2, 5 and 6 expect an InterstitialLoadListener.
 * Mode 3 and any other value expect an AdHolder whose value is an app-open manager, from
 * AdXAdsHelper for 3 and from AdmobAdsHelper otherwise. A wrong owner type for the mode throws
 * ClassCastException. Every event sets AdDisplayManager.splashShown: true on show, false on
 * dismissal or a failed show. InterstitialLoadListener.loadAd builds the modes 1, 2, 5 and 6.
 */
package app.ads

import callbacks.AdListenerBase
import com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper
import com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper

class AppOpenFullScreenCallback(
    val owner: AdListenerBase,
    val mode: Int
) : com.google.android.gms.ads.FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            // Mode 0 reports dismissal to the owner's own owner. Its show event tells no one.
            0 -> {
                AdDisplayManager.splashShown = false
                (owner as AdLoadListener).owner.onAdFinished()
            }
            1 -> {
                AdDisplayManager.splashShown = false
                (owner as InterstitialLoadListener).owner.onAdFinished()
            }
            2 -> {
                AdDisplayManager.splashShown = false
                (owner as InterstitialLoadListener).owner.onAdFinished()
            }
            // After dismissal the app-open manager drops its ad, tags the current activity and
            // starts the next load.
            3 -> {
                AdDisplayManager.splashShown = false
                (owner as AdHolder).value.let { holder ->
                    holder as AdXAdsHelper.AppOpenManager
                    holder.appOpenAd = null
                    // The manager forgets its activity on any destroy, so it may be gone by now.
                    holder.currentActivity?.let {
                        // Keys are simple class names, so activities with the same simple name in
                        // different packages share one entry. The value is only a marker.
                        AdDisplayManager.skippedActivities[it.javaClass.simpleName] = ""
                        AdDisplayManager.pendingMap[it.javaClass.simpleName] = ""
                    }
                    holder.loadAd()
                }
            }
            4 -> {
                AdDisplayManager.splashShown = false
                (owner as AdLoadListener).owner.onAdFinished()
            }
            5 -> {
                AdDisplayManager.splashShown = false
                // The stored AdmobAdsHelper ad is cleared so that a shown ad is never shown a second time.
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = null
                (owner as InterstitialLoadListener).owner.onAdFinished()
            }
            6 -> {
                AdDisplayManager.splashShown = false
                (owner as InterstitialLoadListener).owner.onAdFinished()
            }
            else -> {
                // Any mode outside 0 to 6, negatives included, takes the AdmobAdsHelper app-open
                // path, with the same steps as mode 3.
                AdDisplayManager.splashShown = false
                (owner as AdHolder).value.let { holder ->
                    holder as AdmobAdsHelper.AppOpenManager
                    holder.appOpenAd = null
                    // The manager forgets its activity on any destroy, so it may be gone by now.
                    holder.currentActivity?.let {
                        AdDisplayManager.skippedActivities[it.javaClass.simpleName] = ""
                        AdDisplayManager.pendingMap[it.javaClass.simpleName] = ""
                    }
                    holder.loadAd()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent() {
        when (mode) {
            0 -> {
                AdDisplayManager.splashShown = false
                (owner as AdLoadListener).owner.onAdFailed()
            }
            1 -> {
                AdDisplayManager.splashShown = false
                (owner as InterstitialLoadListener).owner.onAdFailed()
            }
            2 -> {
                // Modes 2 and 6 call onAdFinished here, so their owners see a failed show the same
                // as a dismissal.
                AdDisplayManager.splashShown = false
                (owner as InterstitialLoadListener).owner.onAdFinished()
            }
            3 -> {
                // Mode 3 and the default only reset the flag. The manager keeps its ad and no
                // reload starts.
                AdDisplayManager.splashShown = false
            }
            4 -> {
                AdDisplayManager.splashShown = false
                (owner as AdLoadListener).owner.onAdFailed()
            }
            5 -> {
                AdDisplayManager.splashShown = false
                // As on dismissal, the slot is cleared so the ad that failed is not offered again.
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = null
                (owner as InterstitialLoadListener).owner.onAdFailed()
            }
            6 -> {
                AdDisplayManager.splashShown = false
                (owner as InterstitialLoadListener).owner.onAdFinished()
            }
            else -> {
                AdDisplayManager.splashShown = false
            }
        }
    }

    /**
     * Only modes 1 and 5 add to bannerCounter and call onAdShown. The others only set splashShown.
     */
    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                AdDisplayManager.splashShown = true
            }
            1 -> {
                AdDisplayManager.bannerCounter++
                AdDisplayManager.splashShown = true
                (owner as InterstitialLoadListener).owner.onAdShown()
            }
            2 -> {
                AdDisplayManager.splashShown = true
            }
            3 -> {
                AdDisplayManager.splashShown = true
            }
            4 -> {
                AdDisplayManager.splashShown = true
            }
            5 -> {
                AdDisplayManager.bannerCounter++
                AdDisplayManager.splashShown = true
                (owner as InterstitialLoadListener).owner.onAdShown()
            }
            6 -> {
                AdDisplayManager.splashShown = true
            }
            else -> {
                AdDisplayManager.splashShown = true
            }
        }
    }
}
