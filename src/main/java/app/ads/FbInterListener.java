/*
 * Handles one Audience Network interstitial's events for a flow step. On load, mode 2 stores the
 * ad for later, while the other modes show it at once. Display and dismissal update the shared
 * counters and splash flag in AdDisplayManager before telling the owner. On error, only preloads
 * clear the loading flag, and every mode clears the splash flag and fails the step.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * An Audience Network interstitial's events. 0: back/exit flow (shown once loaded). 1: splash
 * start interstitial (shown once loaded). 2: preload (kept in FbAdsHelper.interstitialAd).
 */
public final class FbInterListener implements InterstitialAdListener {
    public final AdActionHandler owner;
    public final InterstitialAd ad;
    public final int mode;

    public FbInterListener(AdActionHandler owner, InterstitialAd ad, int mode) {
        this.owner = owner;
        this.ad = ad;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded(Ad loaded) {
        if (mode == 2) {
            // A preload only caches the ad and clears the in-progress flag; onAdReady tells the
            // owner it can be shown.
            FbAdsHelper.interstitialAd = ad;
            FbAdsHelper.interstitialLoading = false;
            owner.onAdReady();
        } else {
            ad.show();
        }
    }

    @Override
    public final void onError(Ad failed, AdError adError) {
        if (mode == 2) {
            FbAdsHelper.interstitialLoading = false;
        }
        // Applies to every mode, so a failed preload also clears the splash flag.
        AdDisplayManager.splashShown = false;
        owner.onAdFailed();
    }

    @Override
    public final void onInterstitialDisplayed(Ad shown) {
        // The shared display count is raised only when the ad is actually displayed, not when it
        // loads.
        AdDisplayManager.bannerCounter++;
        AdDisplayManager.splashShown = true;
        owner.hideLoadingDialog();
    }

    @Override
    public final void onInterstitialDismissed(Ad dismissed) {
        AdDisplayManager.splashShown = false;
        // Dismissal takes the "go on" path, so the owner's next action runs only after the user
        // closes the ad.
        owner.onAdFinished();
    }

    @Override
    public final void onAdClicked(Ad clicked) {
    }

    @Override
    public final void onLoggingImpression(Ad logged) {
    }
}
