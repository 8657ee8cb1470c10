package app.text;

import android.graphics.Color;

/**
 * A text cue being put together: its text and layout, made into a Cue by build(). Unset values
 * are the Cue's "unset" values.
 */
public final class CueBuilder {
    public CharSequence text;
    /**
     * -Float.MAX_VALUE and Integer.MIN_VALUE mean unset, because 0 is a real position or type.
     */
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public float textSize = -Float.MAX_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public Cue build() {
        // Alignments, bitmap, position anchor and bitmap height are always unset. The window color
        // is off (black) and there is no shear.
        return new Cue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -Float.MAX_VALUE, false, Color.BLACK, verticalType, 0.0f);
    }
}
