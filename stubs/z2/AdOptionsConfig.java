package z2;

/** Stand-in (Mobile Ads SDK): VideoOptions.Builder under the names AdsHelper uses. */
public final class AdOptionsConfig {
    public boolean startMuted = true;
    public boolean returnUrls;
}
