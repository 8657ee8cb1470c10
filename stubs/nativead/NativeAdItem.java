package nativead;

/** Stand-in (Mobile Ads SDK): the native ad (nativead.NativeAd) under the name the ad helpers use. */
public abstract class NativeAdItem {
    public abstract String getBody();

    public abstract String getCallToAction();
}
