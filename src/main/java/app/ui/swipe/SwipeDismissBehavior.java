package app.ui.swipe;

import android.view.View;

import app.ads2.AdHelper;

/**
 * What the swipe-to-dismiss drag callback reads: the drag helper (viewDragHelper), the dismiss
 * listener (dismissListener), the swipe direction (swipeDirection: 0 start to end, 1 end to start,
 * 2 either), the share of the width that dismisses (dragDismissThreshold) and where the fade starts
 * and ends, as shares of the width (alphaStartSwipeDistance, alphaEndSwipeDistance).
 */
public class SwipeDismissBehavior {
    public DragHelper viewDragHelper;
    public AdHelper dismissListener;
    /**
     * 2 allows both directions.
     */
    public int swipeDirection = 2;
    /**
     * A share of the view width. For example, 0.5 on a 400px view dismisses past 200px.
     */
    public float dragDismissThreshold = 0.5F;
    public float alphaStartSwipeDistance = 0.0F;
    /**
     * With these defaults the fade runs from no movement to half the width.
     */
    public float alphaEndSwipeDistance = 0.5F;

    // Whether the view may be swiped away.
    public boolean canSwipeDismissView(View view) {
        // Always true here, so every view may be swiped away.
        return true;
    }

    /**
     * Moves the captured view: settleCapturedViewAt settles it at a position (false when it is
     * there already), continueSettling moves it one frame on (false when it has arrived).
     */
    public interface DragHelper {
        boolean settleCapturedViewAt(int left, int top);

        boolean continueSettling(boolean deferCallbacks);
    }
}
