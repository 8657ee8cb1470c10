package app.parcel;

/** Stand-in (Mobile Ads SDK): MediaContent over the ad's remote media. */
public final class MediaContentWrapper implements com.google.android.gms.ads.MediaContent {
    public final Object content;

    public MediaContentWrapper(Object content) {
        this.content = content;
    }
}
