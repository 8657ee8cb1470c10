package app.viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * A view's layout direction: 0 left-to-right, 1 right-to-left.
 */
public final class LayoutDirectionApi {
    public static int getLayoutDirection(View view) {
        // ViewCompat returns 0 on platforms without layout direction.
        return ViewCompat.getLayoutDirection(view);
    }
}
