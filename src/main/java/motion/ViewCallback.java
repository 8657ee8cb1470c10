package motion;

import android.view.View;

/** material SwipeDismissBehavior.OnDismissListener's dismiss step. */
public interface ViewCallback {
    /**
     * Called after a dismissed view has finished settling.
     */
    void hideView(View view);
}
