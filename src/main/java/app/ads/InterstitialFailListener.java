package app.ads;

import app.ads2.AdError;
import app.ads2.AdListener;

/** A native interstitial failed to load: the dialog goes and the owner hears the failure. */
public class InterstitialFailListener extends AdListener {
    public final AdContainerCallback container;
    public final AdActionHandler owner;
    public final int kind;

    public InterstitialFailListener(AdContainerCallback container, AdActionHandler owner, int kind) {
        this.container = container;
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Dismisses first, then tells the owner, so whatever the owner does next runs with the dialog
     * gone.
     */
    @Override
    public final void onAdFailedToLoad(AdError adError) {
        container.dismiss();
        owner.onAdFailed();
    }
}
