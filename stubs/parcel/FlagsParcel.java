package parcel;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel under the name i_2 uses. */
public final class FlagsParcel extends v6.x2_2 {
    public FlagsParcel(adloader.VideoSettings options) {
        super((Object) options);
    }
}
