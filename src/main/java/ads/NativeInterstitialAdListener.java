/*
 * Only passes the container, owner and kind to InterstitialFailListener, so a failed native
 * interstitial load dismisses the dialog and fails the step.
 */
package ads;

import app.ads.AdActionHandler;
import app.ads.AdContainerCallback;
import app.ads.InterstitialFailListener;

/** InterstitialFailListener under the name AdXAdsHelper uses. */
public final class NativeInterstitialAdListener extends InterstitialFailListener {
    public NativeInterstitialAdListener(AdContainerCallback container, AdActionHandler owner, int kind) {
        super(container, owner, kind);
    }
}
