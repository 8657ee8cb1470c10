package callbacks;

import errors.AdLoadError;

/** Stand-in (Mobile Ads SDK): AdLoadCallback, the result of a full-screen ad load. */
public abstract class AdListenerBase {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
