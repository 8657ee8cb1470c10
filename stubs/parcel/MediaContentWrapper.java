package parcel;

/** Stand-in (Mobile Ads SDK): MediaContent under the name the ad helpers use. */
public final class MediaContentWrapper implements com.google.android.gms.ads.MediaContent {
    public final Object content;

    public MediaContentWrapper(Object content) {
        this.content = content;
    }
}
