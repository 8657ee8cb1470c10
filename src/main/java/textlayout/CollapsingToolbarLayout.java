package textlayout;

import android.content.Context;
import android.widget.FrameLayout;

/** material CollapsingToolbarLayout with its last window insets, as the merged insets listener keeps them. */
public class CollapsingToolbarLayout extends FrameLayout {
    /**
     * Null until the insets listener stores the window insets.
     */
    public Object lastInsets;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
