package app.ads

/**
 * Shows the stored ad on the given activity. A slot emptied meanwhile (a failed show or load has
 * already told the owner) shows nothing.
 */
class AdShowTask(
    val mode: Int,
    val activity: base.BasePlayerActivity,
    val owner: AdActionHandler
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.preloadedInterstitial?.show(activity)
                owner.onAdShown()
            }
            else -> {
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial?.show(activity)
                owner.onAdShown()
            }
        }
    }
}
