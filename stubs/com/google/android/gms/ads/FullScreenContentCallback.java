package com.google.android.gms.ads;

/** Stand-in (Mobile Ads SDK): FullScreenContentCallback; each call does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Takes no AdError, unlike the real callback.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
