/*
 * Listener for the preloaded interstitial. It updates AdDisplayManager state when the ad is
 * displayed, dismissed or fails, and passes each event on to the flow.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialDismissListener implements InterstitialAdListener {
    public final AdActionHandler flow;
    @Override
    public final void onAdClicked(Ad ad) {
    }
    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // bannerCounter counts displayed interstitials and feeds the key_total_inter cap in
        // FbAdsHelper.loadInterstitial.
        AdDisplayManager.bannerCounter++;
        AdDisplayManager.splashShown = true;
        this.flow.hideLoadingDialog();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AdDisplayManager.splashShown = false;
        // Clearing the static ad makes later preload-path requests report onAdFailed until the
        // field is set again.
        FbAdsHelper.interstitialAd = null;
        this.flow.onAdContinue();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AdDisplayManager.splashShown = false;
        FbAdsHelper.interstitialAd = null;
        this.flow.onAdFailed();
    }
    @Override
    public final void onAdLoaded(Ad ad) {
    }
    public InterstitialDismissListener(FbBackCallback flow) {
        this.flow = flow;
    }
}
