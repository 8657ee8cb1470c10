package app.ads2;

/** Stand-in (Mobile Ads SDK): VideoOptions under the name AdsHelper uses. */
public final class AdOptionsHolder {
    public final z2.AdOptionsConfig config;

    public AdOptionsHolder(z2.AdOptionsConfig config) {
        this.config = config;
    }
}
