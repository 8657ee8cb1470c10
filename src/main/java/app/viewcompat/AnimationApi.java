package app.viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Runs an action on a view's next animation frame.
 */
public final class AnimationApi {
    public static void postOnAnimation(View view, Runnable action) {
        // The action runs later, on the next frame, not during this call.
        ViewCompat.postOnAnimation(view, action);
    }
}
