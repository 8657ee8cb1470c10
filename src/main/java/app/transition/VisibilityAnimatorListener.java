/*
 * Shows a single view when a show animation starts and hides it when a hide animation ends, so the
 * view stays on screen for the whole animation in either direction.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final View targetView;

    public VisibilityAnimatorListener(boolean show, View targetView) {
        this.show = show;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the view's layout space.
        if (!this.show) {
            this.targetView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.show) {
            this.targetView.setVisibility(View.VISIBLE);
        }
    }
}
