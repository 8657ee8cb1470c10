/*
 * Handles an Audience Network native ad shown as an interstitial inside the already open dialog.
 * On load, a layout is inflated, the ad is bound into it, and it becomes the dialog's content. On
 * error, the dialog is dismissed and the back-flow callback fails.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import base.BasePlayerActivity;

/** An Audience Network native interstitial: put into the dialog once loaded, or the dialog goes. */
public final class NativeInterstitialListener implements NativeAdListener {
    public final AdContainerCallback dialog;
    public final FbBackCallback callback;
    public final BasePlayerActivity activity;
    public final NativeAd nativeAd;

    public NativeInterstitialListener(AdContainerCallback dialog, FbBackCallback callback, BasePlayerActivity activity, NativeAd nativeAd) {
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The layout is inflated with no parent because it is set as the dialog's whole content
        // view.
        RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified_facebook, null);
        FbAdsHelper.bindNativeAd(nativeAd, activity, layout);
        // showLayout also raises the shared display count, sets the splash flag and tells the
        // dialog's owner the ad is shown.
        dialog.showLayout(layout);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The empty full-screen dialog is dismissed before the failure is reported, so the next
        // step does not run under it.
        dialog.dismiss();
        callback.onAdFailed();
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
