package app.subtitle;

/**
 * A subtitle region's layout: where its cues stand, how large they are and how they run.
 */
public final class CueStyle {
    /**
     * Every field starts at 0, unlike CueBuilder, which starts with its unset markers.
     */
    public float position;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float width;
    public float height;
    public float textSize;
    public int textSizeType;
    public int verticalType;
}
