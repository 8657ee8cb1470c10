package app.ads;

import base.BasePlayerActivity;

/** The back/exit interstitial step for Ad Manager; the same flow as FbBackCallback. */
public final class AdxBackCallback extends FbBackCallback {
    /**
     * Adds nothing; all behaviour comes from FbBackCallback.
     */
    public AdxBackCallback(BasePlayerActivity activity, AdCompletionCallback next, int mode) {
        super(activity, next, mode);
    }
}
