package parcel;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel under the name the ad helpers use. */
public final class FlagsParcel {
    public final adloader.VideoSettings options;

    public FlagsParcel(adloader.VideoSettings options) {
        this.options = options;
    }
}
