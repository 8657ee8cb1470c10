package app.ads;

import base.BasePlayerActivity;

/**
 * AdmobFallbackCallback under the modes AdDisplayManager gives this name: 3 splash interstitial,
 * 2 interstitial preload, 4 and 0 native preload, 1 a cached native was shown.
 */
public final class AdxFallbackCallback extends AdmobFallbackCallback {
    /**
     * Indexed by this class's mode: 0 maps to 5, 1 to 0, 2 to 1, 3 to 3 and 4 to 5. A mode above 4
     * throws.
     */
    private static final int[] ADMOB_MODE = {5, 0, 1, 3, 5};

    public AdxFallbackCallback(BasePlayerActivity activity, int mode) {
        super(activity, ADMOB_MODE[mode]);
    }
}
