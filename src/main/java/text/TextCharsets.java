package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of a picture's mime type: plain ASCII.
 */
public final class TextCharsets {
    /**
     * Picture mime types are plain ASCII, so no multi-byte decoding is needed.
     */
    public static final Charset PRIMARY = StandardCharsets.US_ASCII;
}
