package c7;

/** Stand-in (Mobile Ads SDK): the native ad under the shrinker's name AdDisplayManager uses. */
public abstract class b_2 extends NativeAdData {
}
