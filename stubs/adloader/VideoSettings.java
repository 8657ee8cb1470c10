package adloader;

/** Stand-in (Mobile Ads SDK): VideoOptions under the name AdXAdsHelper uses. */
public final class VideoSettings {
    public final video.VideoSettingsBuilder builder;

    public VideoSettings(video.VideoSettingsBuilder builder) {
        this.builder = builder;
    }
}
