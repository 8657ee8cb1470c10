package app.ads

/**
 * Shows the stored ad on the given activity. The slot must be filled first, or show is called on a
 * null ad.
 */
class AdShowTask(
    val mode: Int,
    val activity: base.BasePlayerActivity,
    val owner: AdActionHandler
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.j.show(activity)
                owner.onAdShown()
            }
            else -> {
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.preloadedInterstitial.show(activity)
                owner.onAdShown()
            }
        }
    }
}
