/*
 * Reports whether a view fits system windows, straight from the platform view.
 */
package viewcompat;

import android.view.View;

/** androidx ViewCompat's insets call. */
public final class ViewCompatHelper {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
