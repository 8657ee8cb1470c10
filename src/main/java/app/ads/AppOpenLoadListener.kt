/*
 * Receives the outcome of a fullscreen ad load. On failure it empties the slot, clears the loading
 * flag and splashShown, then calls onAdFailed. On success it casts the result to ShowableAd and
 * passes it to storeLoadedAd, which clears the loading flag, fills the slot and calls onAdReady.
 * The loading flag is cleared in both outcomes.
 */
package app.ads

import errors.AdLoadError
import fullscreen.ShowableAd
import loading.LoadCallback

/**
 * Load callback for a preloaded fullscreen ad. Mode 0 stores the ad in the AdXAdsHelper slot, and
 * every other mode uses the AdmobAdsHelper slot.
 */
class AppOpenLoadListener(val owner: AdActionHandler, val mode: Int) : LoadCallback() {

    override fun onAdFailedToLoad(error: AdLoadError) {
        when (mode) {
            0 -> {
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.preloadedInterstitial = null
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.interstitialLoading = false
                AdDisplayManager.splashShown = false
                owner.onAdFailed()
            }
            else -> {
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = null
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.interstitialLoading = false
                AdDisplayManager.splashShown = false
                owner.onAdFailed()
            }
        }
    }

    override fun onAdLoaded(result: Any) {
        when (mode) {
            0 -> {
                // A result that is not a ShowableAd throws ClassCastException here.
                val ad = result as ShowableAd
                storeLoadedAd(ad)
            }
            else -> {
                val ad = result as ShowableAd
                storeLoadedAd(ad)
            }
        }
    }

    fun storeLoadedAd(loaded: ShowableAd) {
        when (mode) {
            0 -> {
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.interstitialLoading = false
                // The slot is filled before onAdReady fires, so the owner's handler finds the ad
                // already stored.
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.preloadedInterstitial = loaded
                owner.onAdReady()
            }
            else -> {
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.interstitialLoading = false
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = loaded
                owner.onAdReady()
            }
        }
    }
}
