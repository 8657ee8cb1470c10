package audio;

/** ExoPlayer AacUtil.Config: sample rate, channel count and codecs string. */
public final class AacConfig {
    public final int sampleRateHz;
    public final int channelCount;
    public final String codecs;

    /**
     * Values are stored as given, with no range or null checks.
     */
    public AacConfig(int sampleRateHz, int channelCount, String codecs) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
