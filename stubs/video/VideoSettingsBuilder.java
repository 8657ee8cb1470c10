package video;

/** Stand-in (Mobile Ads SDK): VideoOptions.Builder under the names AdXAdsHelper uses. */
public final class VideoSettingsBuilder {
    public boolean startMuted = true;
    public boolean customControlsRequested;
}
