/*
 * Swaps which of two views is on screen around an animation. For a show animation, the start makes
 * the target visible and hides the other view at zero alpha. For a hide animation, the end hides
 * the target and brings the other view back at full alpha.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final View targetView;
    public final View otherView;

    public ExpandAnimatorListener(boolean show, View targetView, View otherView) {
        this.show = show;
        this.targetView = targetView;
        this.otherView = otherView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.show) {
            this.targetView.setVisibility(View.INVISIBLE);
            this.otherView.setAlpha(1.0f);
            this.otherView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.show) {
            this.targetView.setVisibility(View.VISIBLE);
            this.otherView.setAlpha(0.0f);
            this.otherView.setVisibility(View.INVISIBLE);
        }
    }
}
