package callbacks;

import android.view.ViewGroup;

import base.BasePlayerActivity;

/** The AdMob banner step (kind 25); see AdxAdCallback. */
public final class AdmobBannerCallback extends AdxAdCallback {
    public AdmobBannerCallback(int kind, BasePlayerActivity activity, ViewGroup container) {
        // Adds nothing, so AdxAdCallback's failure handling applies unchanged.
        super(kind, activity, container);
    }
}
