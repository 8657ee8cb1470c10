package app.ads;

import base.BasePlayerActivity;

/** The back/exit interstitial step for AdMob; the same flow as FbBackCallback. */
public final class AdmobBackCallback extends FbBackCallback {
    /**
     * Adds nothing; all behaviour comes from FbBackCallback.
     */
    public AdmobBackCallback(BasePlayerActivity activity, AdCompletionCallback next, int mode) {
        super(activity, next, mode);
    }
}
