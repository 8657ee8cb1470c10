/*
 * Defers an expanded-state callback to the next pre-draw pass of a view. On that pass it
 * unregisters itself. Only if the behavior's currentState still equals the state captured at
 * construction does it call onExpandedStateChange with the widget, the view, the widget's
 * isExpanded value and false.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final ExpandableWidget floatingButton;
    public final int targetState;
    public final View view;

    public ExpandOnPreDraw(ExpandableBehavior expandableBehavior, View view, int expectedState, ExpandableWidget target) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.targetState = expectedState;
        this.floatingButton = target;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first makes the check run once per registration.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.currentState == this.targetState) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableWidget target = this.floatingButton;
            // The target is cast to View, so it must be a view or this throws ClassCastException.
            expandableBehavior.onExpandedStateChange((View) target, this.view, target.isExpanded(), false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
