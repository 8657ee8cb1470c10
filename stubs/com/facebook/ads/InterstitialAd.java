package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's InterstitialAd: no fill, or a placeholder that reports
 * displayed and then dismissed when shown.
 */
public class InterstitialAd implements Ad {
    public final String placementId;
    private final Config config = new Config();
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public Config buildLoadAdConfig() {
        return config;
    }

    public void loadAd(Config config) {
        StandIn.post(() -> {
            if (!StandIn.fill) {
                config.listener.onError(this, StandIn.noFill());
                return;
            }
            loaded = true;
            config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Opens no screen: calls onInterstitialDisplayed at once, posts onInterstitialDismissed, and
     * clears loaded, so a repeat show returns false.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener listener = config.listener;
        listener.onInterstitialDisplayed(this);
        StandIn.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public static final class Config {
        InterstitialAdListener listener;

        public Config withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
