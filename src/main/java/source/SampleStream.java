package source;

import decoder.DecoderBuffer;
import format.FormatHolder;

/**
 * A stream of media samples: isReady(), maybeThrowError() throws any pending error, readData fills
 * a buffer (or the format holder) and skipData(positionUs) skips ahead, returning the samples
 * skipped.
 */
public interface SampleStream {
    boolean isReady();

    /**
     * Throws only when an error is pending; otherwise returns normally.
     */
    void maybeThrowError();

    int readData(FormatHolder holder, DecoderBuffer buffer, int readFlags);

    /**
     * positionUs is in microseconds.
     */
    int skipData(long positionUs);
}
