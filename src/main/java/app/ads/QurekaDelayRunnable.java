/*
 * Runs after a delay to finish an action for a placement. It dismisses and clears the shared
 * loading popup, resets both order indices when key_is_continue_order is false, and starts a
 * preload if enabled. It then runs the completion callback and finally calls
 * AdDisplayManager.openQurekaUrl with the placement.
 */
package app.ads;

import com.google.android.gms.internal.ads.AppPrefs;

import base.BasePlayerActivity;

public final class QurekaDelayRunnable implements Runnable {
    public final AdCompletionCallback callback;
    public final BasePlayerActivity activity;
    public final String placement;

    @Override
    public final void run() {
        if (AdDisplayManager.loadingDialog != null && AdDisplayManager.loadingDialog.isShowing()) {
            AdDisplayManager.loadingDialog.dismiss();
        }
        AdDisplayManager.loadingDialog = null;
        BasePlayerActivity activity = this.activity;
        // Unlike FbBackCallback, both indices are reset under a single check.
        if (!AppPrefs.readBoolean(activity, "key_is_continue_order", true)) {
            AdDisplayManager.backOrderIndex = -1;
            AdDisplayManager.preloadOrderIndex = -1;
        }
        if (AppPrefs.readBoolean(activity, "key_enable_preload", false)) {
            AdDisplayManager.preloadInterstitial(activity);
        }
        // The completion callback runs before openQurekaUrl is called.
        this.callback.onComplete();
        AdDisplayManager.openQurekaUrl(this.activity, this.placement);
    }

    public QurekaDelayRunnable(BasePlayerActivity activity, AdCompletionCallback callback, String placement) {
        this.activity = activity;
        this.callback = callback;
        this.placement = placement;
    }
}
