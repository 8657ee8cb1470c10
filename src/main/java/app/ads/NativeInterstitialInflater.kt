/*
 * Builds a full-screen native ad view. It inflates ads_inter_unified, has the helper chosen by
 * mode fill its ad_view and passes the root to owner.onViewReady, which decides where the view
 * goes.
 */
package app.ads

import android.widget.RelativeLayout
import base.BasePlayerActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.LoadedNativeAd
import com.videotool.allvideoplayer.hdvideoplayer.R

class NativeInterstitialInflater(
    val activity: BasePlayerActivity,
    val owner: AdContainerCallback,
    val mode: Int
) : nativeads.NativeAdLoadedListener {

    override fun onNativeAdLoaded(result: LoadedNativeAd) {
        when (mode) {
            0 -> {
                // The layout's root must be a RelativeLayout, or the cast throws.
                val rootView = activity.layoutInflater.inflate(R.layout.ads_inter_unified, null) as RelativeLayout
                // Mode 0 binds through AdXAdsHelper. Every other mode binds through AdmobAdsHelper.
                com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper.populateNativeAdView(result, rootView.findViewById<NativeAdView>(R.id.ad_view))
                // onViewReady receives a root that is not yet attached to any parent.
                owner.onViewReady(rootView)
            }
            else -> {
                val rootView = activity.layoutInflater.inflate(R.layout.ads_inter_unified, null) as RelativeLayout
                com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper.populateNativeAdView(result, rootView.findViewById<NativeAdView>(R.id.ad_view))
                owner.onViewReady(rootView)
            }
        }
    }
}
