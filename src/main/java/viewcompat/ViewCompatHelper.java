package viewcompat;

import android.view.View;

/** androidx ViewCompat's insets calls. */
public final class ViewCompatHelper {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
