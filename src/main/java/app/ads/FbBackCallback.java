/*
 * AdActionHandler for the Audience Network interstitial flow on back and exit actions. On failure,
 * mode 0 re-enters AdDisplayManager.showBackAd and any other mode re-enters showExitAd; this is
 * the only place the two modes differ. On continuation, the shared loading popup is dismissed and
 * cleared, the order indices may be reset, a preload may start, and then next runs.
 */
package app.ads;

import com.google.android.gms.internal.ads.AppPrefs;

import base.BasePlayerActivity;

public class FbBackCallback implements AdActionHandler {
    public final int mode;
    public final AdCompletionCallback next;
    @Override
    public final void onAdFailed() {
        switch (this.mode) {
            case 0:
                AdDisplayManager.interCounter--;
                AdDisplayManager.showBackAd(this.activity, this.next);
                return;
            default:
                AdDisplayManager.interCounter--;
                AdDisplayManager.showExitAd(this.activity, this.next);
                return;
        }
    }
    public final BasePlayerActivity activity;

    @Override
    public final void onAdSkipped() {
    }

    /**
     * A popup is created only when AdDisplayManager.loadingDialog is null, so repeated calls never
     * stack popups.
     */
    public final void showLoadingDialog() {
        switch (this.mode) {
            case 0:
                if (AdDisplayManager.loadingDialog == null) {
                    AdDisplayManager.loadingDialog = new LoadingPopup(this.activity);
                    AdDisplayManager.loadingDialog.show();
                }
                return;
            default:
                if (AdDisplayManager.loadingDialog == null) {
                    AdDisplayManager.loadingDialog = new LoadingPopup(this.activity);
                    AdDisplayManager.loadingDialog.show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void hideLoadingDialog() {
        switch (this.mode) {
            case 0: AdDisplayManager.skippedActivities.put(this.activity.getClass().getSimpleName(), "");
                AdDisplayManager.pendingMap.put(this.activity.getClass().getSimpleName(), "");
                if (AdDisplayManager.loadingDialog != null && AdDisplayManager.loadingDialog.isShowing()) {
                    AdDisplayManager.loadingDialog.dismiss();
                }
                AdDisplayManager.loadingDialog = null;
                return;
            default:
                AdDisplayManager.skippedActivities.put(this.activity.getClass().getSimpleName(), "");
                AdDisplayManager.pendingMap.put(this.activity.getClass().getSimpleName(), "");
                if (AdDisplayManager.loadingDialog != null && AdDisplayManager.loadingDialog.isShowing()) {
                    AdDisplayManager.loadingDialog.dismiss();
                }
                AdDisplayManager.loadingDialog = null;
                return;
        }
    }

    @Override
    public final void onAdContinue() {
        switch (this.mode) {
            case 0:
                if (!AppPrefs.readBoolean(this.activity, "key_is_continue_order", true)) {
                    AdDisplayManager.backOrderIndex = -1;
                }
                if (AdDisplayManager.loadingDialog != null && AdDisplayManager.loadingDialog.isShowing()) {
                    AdDisplayManager.loadingDialog.dismiss();
                }
                AdDisplayManager.loadingDialog = null;
                if (!AppPrefs.readBoolean(this.activity, "key_is_continue_order", true)) {
                    AdDisplayManager.preloadOrderIndex = -1;
                }
                // When preload is enabled, a new preload starts before next.onComplete runs.
                if (AppPrefs.readBoolean(this.activity, "key_enable_preload", false)) {
                    AdDisplayManager.preloadInterstitial(this.activity);
                }
                this.next.onComplete();
                return;
            default:
                if (!AppPrefs.readBoolean(this.activity, "key_is_continue_order", true)) {
                    AdDisplayManager.backOrderIndex = -1;
                }
                if (AdDisplayManager.loadingDialog != null && AdDisplayManager.loadingDialog.isShowing()) {
                    AdDisplayManager.loadingDialog.dismiss();
                }
                AdDisplayManager.loadingDialog = null;
                if (!AppPrefs.readBoolean(this.activity, "key_is_continue_order", true)) {
                    AdDisplayManager.preloadOrderIndex = -1;
                }
                if (AppPrefs.readBoolean(this.activity, "key_enable_preload", false)) {
                    AdDisplayManager.preloadInterstitial(this.activity);
                }
                this.next.onComplete();
                return;
        }
    }

    public FbBackCallback(BasePlayerActivity activity, AdCompletionCallback next, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.next = next;
    }
}
