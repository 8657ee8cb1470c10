package c7;

/** Stand-in (Mobile Ads SDK): the native ad under the name AdsHelper uses. */
public abstract class NativeAdData extends nativead.NativeAdItem {
}
