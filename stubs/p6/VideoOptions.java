package p6;

/** Stand-in (Mobile Ads SDK): VideoOptions. */
public final class VideoOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;

    public VideoOptions(z2.VideoOptionsBuilder builder) {
        startMuted = builder.startMuted;
        customControlsRequested = builder.customControlsRequested;
    }
}
