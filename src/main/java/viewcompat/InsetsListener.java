/*
 * Callback given a view's window insets, returning the insets to pass on.
 */
package viewcompat;

import android.view.View;

/** androidx OnApplyWindowInsetsListener. */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
