package app.ads;

/**
 * The ad flows' callback: an ad step ends in "go on" or "failed". The code calls "go on" by four
 * names (onAdContinue, onAdFinished, onAdCompleted, onDismissed) and "failed" by two (onAdFailed,
 * onFailed); onAdShown is hideLoadingDialog. Each implementer overrides the steps it handles.
 */
public interface AdActionHandler {
    default void onAdFailed() {
    }

    default void onAdContinue() {
    }

    /**
     * The aliases forward to onAdContinue and onAdFailed, so overriding those two covers every
     * name unless an alias is overridden itself.
     */
    default void onAdFinished() {
        onAdContinue();
    }

    default void onAdCompleted() {
        onAdContinue();
    }

    default void onDismissed() {
        onAdContinue();
    }

    default void onFailed() {
        onAdFailed();
    }

    default void onAdShown() {
        hideLoadingDialog();
    }

    default void hideLoadingDialog() {
    }

    default void showLoadingDialog() {
    }

    default void onAdReady() {
    }

    default void onAdSkipped() {
    }
}
