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
                kotlin.jvm.internal.i_2.j.show(activity)
                owner.onAdShown()
            }
            else -> {
                kotlin.jvm.internal.AdsHelper.preloadedInterstitial.show(activity)
                owner.onAdShown()
            }
        }
    }
}
