package media;

/**
 * The format of the media a metadata entry wraps, when it wraps any.
 */
public final class TrackFormat {
}
