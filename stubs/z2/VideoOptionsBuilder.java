package z2;

/** Stand-in (Mobile Ads SDK): VideoOptions.Builder; its start-muted and custom-controls settings. */
public final class VideoOptionsBuilder {
    public boolean startMuted = true;
    public boolean customControlsRequested;
}
