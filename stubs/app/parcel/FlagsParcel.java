package app.parcel;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel under the name AdsHelper uses. */
public final class FlagsParcel extends v6.x2_2 {
    public FlagsParcel(app.ads2.AdOptionsHolder options) {
        super((Object) options);
    }
}
