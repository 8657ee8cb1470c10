/*
 * Interface for switching the collapsing text's typeface and recomputing its layout.
 */
package textlayout;

import android.graphics.Typeface;

/** material CollapsingTextHelper's typeface update. */
public interface CollapsingTextRenderer {
    boolean updateTypeface(Typeface typeface);

    void recalculate(boolean force);
}
