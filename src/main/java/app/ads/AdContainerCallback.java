package app.ads;

import android.app.Dialog;
import android.widget.RelativeLayout;

import base.BasePlayerActivity;

/**
 * The native-interstitial dialog: full screen, shown empty at once, the ad layout put in when it
 * is ready. Closing it (back) counts as the interstitial finished.
 */
public final class AdContainerCallback extends Dialog {
    public final AdActionHandler owner;

    public AdContainerCallback(BasePlayerActivity activity, AdActionHandler owner) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.owner = owner;
        // Back cancels the dialog: splashShown is cleared and the owner hears the interstitial
        // finished, so its flow goes on.
        setOnCancelListener(dialog -> {
            AdDisplayManager.splashShown = false;
            owner.onAdFinished();
        });
    }

    /** Puts the ad layout in; the names AdDisplayManager and the inflaters use are showAdLayout and onViewReady. */
    public final void showLayout(RelativeLayout layout) {
        setContentView(layout);
        // This counts shown interstitials, and FbAdsHelper stops showing once the count reaches
        // key_total_inter.
        AdDisplayManager.bannerCounter++;
        AdDisplayManager.splashShown = true;
        owner.onAdShown();
    }

    public final void showAdLayout(RelativeLayout layout) {
        showLayout(layout);
    }

    public final void onViewReady(RelativeLayout layout) {
        showLayout(layout);
    }
}
