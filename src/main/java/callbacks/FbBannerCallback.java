package callbacks;

import android.view.ViewGroup;

import base.BasePlayerActivity;

/** The Audience Network banner step (kind 23); see AdxAdCallback. */
public final class FbBannerCallback extends AdxAdCallback {
    /**
     * Passes kind, activity and container through unchanged; all behaviour comes from
     * AdxAdCallback.
     */
    public FbBannerCallback(int kind, BasePlayerActivity activity, ViewGroup container) {
        super(kind, activity, container);
    }
}
