/*
 * Reads a view's layout direction and sets start/end-relative padding, passing straight through to
 * the platform view calls.
 */
package viewcompat;

import android.view.View;

/** androidx ViewCompat's layout-direction and relative-padding calls. */
public final class ViewLayoutHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
