package textlayout;

import android.graphics.Typeface;

/** material CollapsingTextHelper's font callback. */
public interface TypefaceCallback {
    /**
     * Receives the typeface to use for the collapsing title.
     */
    void applyTypeface(Typeface typeface);
}
