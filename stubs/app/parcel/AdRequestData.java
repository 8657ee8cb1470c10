package app.parcel;

/** Stand-in (Mobile Ads SDK): a built request's data. */
public final class AdRequestData {
    public final AdRequestBuilder builder;

    public AdRequestData(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
