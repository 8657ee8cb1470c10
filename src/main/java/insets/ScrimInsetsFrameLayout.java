/*
 * FrameLayout holding a scrim drawable and the last insets as public fields. onInsetsChanged is an
 * empty hook for subclasses to override, and nothing here reads the fields.
 */
package insets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import viewcompat.WindowInsetsCompat;

/** material ScrimInsetsFrameLayout: its scrim, insets and insets-changed hook. */
public class ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable insetForeground;
    public Rect insets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void onInsetsChanged(WindowInsetsCompat insets) {
    }
}
