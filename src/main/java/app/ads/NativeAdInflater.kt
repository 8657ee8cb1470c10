/*
 * Turns a loaded native ad into a view inside container. It inflates a compact or item layout and
 * fills its ad_view through one of the two helpers. It then replaces the container's children with
 * the new view at full width and wrapped height, and calls handler.onAdFinished. The layout is
 * inflated with no parent, so the root's own layout params are dropped and the params given here
 * take over.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import base.BasePlayerActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.LoadedNativeAd
import com.videotool.allvideoplayer.hdvideoplayer.R

class NativeAdInflater(
    val compact: Boolean,
    val activity: BasePlayerActivity,
    val container: ViewGroup,
    val handler: AdActionHandler,
    val mode: Int
) : nativeads.NativeAdLoadedListener {

    override fun onNativeAdLoaded(result: LoadedNativeAd) {
        when (mode) {
            0 -> {
                val layoutRes = if (compact) R.layout.ads_unified else R.layout.ads_unified_item
                // The chosen layout's root must be a LinearLayout, or the cast throws
                // ClassCastException.
                val adView = activity.layoutInflater.inflate(layoutRes, null) as LinearLayout
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.populateNativeAdView(result, adView.findViewById<NativeAdView>(R.id.ad_view))
                container.visibility = View.VISIBLE
                // Removing the children first leaves one ad view in the container, even after
                // repeated loads.
                container.removeAllViews()
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Zero margins equal the defaults, so mode 0's params end up the same as those of
                // the other modes.
                lp.setMargins(0, 0, 0, 0)
                container.addView(adView, lp)
                handler.onAdFinished()
            }
            // Mode 1 leaves visibility as it is, so a hidden container stays hidden. Mode 0 and
            // the others set it to VISIBLE.
            1 -> {
                val layoutRes = if (compact) R.layout.ads_unified else R.layout.ads_unified_item
                val adView = activity.layoutInflater.inflate(layoutRes, null) as LinearLayout
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.populateNativeAdView(result, adView.findViewById<NativeAdView>(R.id.ad_view))
                container.removeAllViews()
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                container.addView(adView, lp)
                // The handler is told only once the view is in place.
                handler.onAdFinished()
            }
            else -> {
                val layoutRes = if (compact) R.layout.ads_unified else R.layout.ads_unified_item
                val adView = activity.layoutInflater.inflate(layoutRes, null) as LinearLayout
                // Mode 0 and 1 bind through AdXAdsHelper. Every other mode binds through AdmobAdsHelper.
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.populateNativeAdView(result, adView.findViewById<NativeAdView>(R.id.ad_view))
                container.visibility = View.VISIBLE
                container.removeAllViews()
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                container.addView(adView, lp)
                handler.onAdFinished()
            }
        }
    }
}
