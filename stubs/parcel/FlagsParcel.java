package parcel;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel under the name i_2 uses. */
public final class FlagsParcel {
    public final adloader.VideoSettings options;

    public FlagsParcel(adloader.VideoSettings options) {
        this.options = options;
    }
}
