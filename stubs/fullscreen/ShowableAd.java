package fullscreen;

/** Stand-in (Mobile Ads SDK): a loaded full-screen ad, as the load listeners receive it. */
public class ShowableAd extends y6.InterstitialAdManager {
}
