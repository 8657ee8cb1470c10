package motion;

import android.view.View;

import app.ui.swipe.SwipeDismissBehavior;
import app.viewcompat.AnimationApi;

/**
 * Moves a released view on, one animation frame at a time, until it has settled; then, if it was
 * dismissed, tells the behavior's listener.
 */
public final class SettleRunnable implements Runnable {
    private final SwipeDismissBehavior behavior;
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // A missing drag helper counts as settled, so the dismiss step still runs.
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            // Reposts itself each frame while the helper is still moving the view.
            AnimationApi.postOnAnimation(view, this);
        } else if (dismiss && behavior.dismissListener != null) {
            behavior.dismissListener.hideView(view);
        }
    }
}
