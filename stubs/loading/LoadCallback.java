package loading;

/** Stand-in (Mobile Ads SDK): InterstitialAdLoadCallback. */
public abstract class LoadCallback extends callbacks.AdListenerBase {
}
