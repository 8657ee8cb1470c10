package app.ui.swipe;

import android.view.View;

import app.ads2.AdHelper;

/**
 * What the swipe-to-dismiss drag callback reads: the drag helper (a), the dismiss listener (b),
 * the swipe direction (d: 0 start to end, 1 end to start, 2 either), the share of the width that
 * dismisses (e) and where the fade starts and ends, as shares of the width (f, g).
 */
public class SwipeDismissBehavior {
    public DragHelper a;
    public AdHelper b;
    public int d = 2;
    public float e = 0.5F;
    public float f = 0.0F;
    public float g = 0.5F;

    // Whether the view may be swiped away.
    public boolean s(View view) {
        return true;
    }

    /**
     * Moves the captured view: t settles it at a position (false when it is there already),
     * continueSettling moves it one frame on (false when it has arrived).
     */
    public interface DragHelper {
        boolean t(int left, int top);

        boolean continueSettling(boolean deferCallbacks);
    }
}
