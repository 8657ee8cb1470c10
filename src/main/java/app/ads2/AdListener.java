/*
 * Base ad listener: every callback is a no-op except onAdFailedToLoad, which subclasses must
 * implement.
 */
package app.ads2;

public abstract class AdListener {

  public AdListener() {}

  public void onAdOpened() {}

  public void onAdClosed() {}

  public void onAdLoaded() {}

  public abstract void onAdFailedToLoad(AdError adError);

  public void onAdClicked() {}

  public void onVideoEnd() {}

  public void onAdImpression() {}
}
