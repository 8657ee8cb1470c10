package app.ads;

/** InterstitialFailListener under the name AdsHelper uses. */
public final class AdFailedListener extends InterstitialFailListener {
    /**
     * Adds nothing: arguments go unchanged to InterstitialFailListener.
     */
    public AdFailedListener(AdContainerCallback container, AdActionHandler owner, int kind) {
        super(container, owner, kind);
    }
}
