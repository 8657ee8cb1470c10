/*
 * Loads an ad and shows it as soon as it arrives. onAdLoaded casts the result and passes it to
 * loadAd, which attaches an AppOpenFullScreenCallback and shows the ad on activity right away.
 * Each failure resets splashShown and calls onAdFailed.
 */
package app.ads

import errors.AdLoadError
import fullscreen.ShowableAd
import loading.LoadCallback

class InterstitialLoadListener(
    val mode: Int,
    val activity: base.BasePlayerActivity,
    val owner: AdActionHandler
) : LoadCallback() {

    override fun onAdFailedToLoad(error: AdLoadError) {
        when (mode) {
            0 -> {
                AdDisplayManager.splashShown = false
                owner.onAdFailed()
            }
            1 -> {
                AdDisplayManager.splashShown = false
                owner.onAdFailed()
            }
            2 -> {
                AdDisplayManager.splashShown = false
                // Only mode 2 clears the AdmobAdsHelper slot when a load fails.
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = null
                owner.onAdFailed()
            }
            else -> {
                AdDisplayManager.splashShown = false
                owner.onAdFailed()
            }
        }
    }

    override fun onAdLoaded(result: Any) {
        val loaded = result as ShowableAd
        this.loadAd(loaded)
    }

    /**
     * Maps this listener's mode to a callback mode: 0 to 1, 1 to 2, 2 to 5, any other to 6. Each
     * of these casts its owner back to InterstitialLoadListener.
     */
    fun loadAd(loaded: ShowableAd) {
        when (mode) {
            0 -> {
                // The callback is set before show, so the show, dismiss and failure events reach
                // it.
                loaded.setCallback(AppOpenFullScreenCallback(this, 1))
                loaded.show(activity)
            }
            1 -> {
                loaded.setCallback(AppOpenFullScreenCallback(this, 2))
                loaded.show(activity)
            }
            2 -> {
                loaded.setCallback(AppOpenFullScreenCallback(this, 5))
                loaded.show(activity)
            }
            else -> {
                loaded.setCallback(AppOpenFullScreenCallback(this, 6))
                loaded.show(activity)
            }
        }
    }
}
