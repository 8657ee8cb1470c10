package source;

import decoder.DecoderBuffer;
import format.FormatHolder;

/**
 * A stream of media samples: d() is ready, f() throws any pending error, readData fills a buffer
 * (or the format holder) and g(positionUs) skips ahead, returning the samples skipped.
 */
public interface SampleStream {
    boolean d();

    void f();

    int readData(FormatHolder holder, DecoderBuffer buffer, int readFlags);

    int g(long positionUs);
}
