package v6;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel. */
public final class VideoOptionsParcel {
    public final p6.VideoOptions options;

    public VideoOptionsParcel(p6.VideoOptions options) {
        this.options = options;
    }
}
