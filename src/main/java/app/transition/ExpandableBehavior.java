package app.transition;

import android.view.View;

/**
 * A behavior that follows whether a dependency view is expanded.
 */
public abstract class ExpandableBehavior {
    // The state last applied: the one a pending pre-draw hook waits for.
    public int currentState;

    // Called when the dependency's expanded state has changed.
    public abstract void onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
