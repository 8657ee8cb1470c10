/*
 * Callback given a view, its insets and a RelativePadding; it returns the insets to pass on.
 */
package insets;

import android.view.View;

import viewcompat.WindowInsetsCompat;

/** material ViewUtils.OnApplyWindowInsetsListener. */
public interface RelativeInsetsListener {
    WindowInsetsCompat onApplyRelativeInsets(View view, WindowInsetsCompat insets, RelativePadding padding);
}
