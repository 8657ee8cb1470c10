package com.facebook.appevents;

/**
 * Stand-in (Mobile Ads SDK): FullScreenContentCallback, which the shrinker put under this name.
 * s = onAdDismissedFullScreenContent, t = onAdFailedToShowFullScreenContent, u =
 * onAdShowedFullScreenContent.
 */
public abstract class j_2 {
    public void s() {
    }

    public void t() {
    }

    public void u() {
    }
}
