/*
 * Reacts to the fullscreen events of the ad kept in a shared static slot. A show adds one to
 * AdDisplayManager.bannerCounter, sets splashShown and calls owner.onAdShown. A dismissal or a
 * failed show resets splashShown, empties the slot that mode selects and reports to the owner.
 * Because the slot is emptied, a later AdShowTask finds null there and shows nothing.
 */
package app.ads

/**
 * Fullscreen callback for ads held in the static slot. Mode 0 uses the AdXAdsHelper slot, and
 * every other mode uses the AdmobAdsHelper slot.
 */
class AdFullScreenListener(
    val owner: AdActionHandler,
    val mode: Int
) : com.google.android.gms.ads.FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                // splashShown is reset before the owner is called, so the owner's handler already
                // sees no ad on screen.
                AdDisplayManager.splashShown = false
                // Emptying the slot after dismissal keeps the same ad from being shown twice.
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.preloadedInterstitial = null
                owner.onAdFinished()
            }
            else -> {
                AdDisplayManager.splashShown = false
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = null
                owner.onAdFinished()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent() {
        when (mode) {
            0 -> {
                AdDisplayManager.splashShown = false
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.preloadedInterstitial = null
                owner.onAdFailed()
            }
            else -> {
                AdDisplayManager.splashShown = false
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial = null
                owner.onAdFailed()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                // Both modes count each shown ad once.
                AdDisplayManager.bannerCounter++
                AdDisplayManager.splashShown = true
                owner.onAdShown()
            }
            else -> {
                AdDisplayManager.bannerCounter++
                AdDisplayManager.splashShown = true
                owner.onAdShown()
            }
        }
    }
}
