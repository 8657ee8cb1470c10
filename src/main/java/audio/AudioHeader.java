/*
 * Four ints describing one sync frame, set once by the constructor and never changed. It has no
 * logic of its own.
 */
package audio;

/** ExoPlayer Ac4Util.SyncFrameInfo. */
public final class AudioHeader {
    public final int sampleRate, frameSize, sampleCount, bitstreamVersion;

    public AudioHeader(int sampleRate, int frameSize, int sampleCount, int bitstreamVersion) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
        this.bitstreamVersion = bitstreamVersion;
    }
}
