package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import widget.ExpandableTarget;

/**
 * One-shot pre-draw hook that applies the expandable state once the view is about to draw.
 */
public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final ExpandableTarget floatingButton;
    public final int targetState;
    public final View view;

    public ExpandOnPreDraw(ExpandableBehavior expandableBehavior, View view, int i, ExpandableTarget target) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.targetState = i;
        this.floatingButton = target;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so the listener runs only once, even if the state check below fails.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Only applies when the behavior still holds the state captured at construction, so a
        // state change in between skips the update.
        if (this.behavior.a == this.targetState) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableTarget target = this.floatingButton;
            // The target is cast to both View and FloatingActionButton, so it must be both at once
            // or this throws ClassCastException.
            expandableBehavior.s((View) target, this.view, ((FloatingActionButton) target).o.a, false);
        }
        // Returning false cancels this one draw pass.
        return false;
    }
}
