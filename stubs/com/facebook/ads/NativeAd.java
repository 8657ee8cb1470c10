package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for Audience Network's NativeAd: no fill, or plain placeholder texts. */
public class NativeAd implements Ad {
    public final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd(Config config) {
        StandIn.post(() -> {
            if (StandIn.fill) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, StandIn.noFill());
            }
        });
    }

    public void unregisterView() {
    }

    /**
     * Fixed placeholder texts below, whatever was loaded; the real getters return the loaded ad's
     * assets.
     */
    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdBodyText() {
        return "Test ad body";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Empty in this stub: no click or impression tracking is attached.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {
    }

    public void registerViewForInteraction(View view, MediaView icon, List<View> clickable) {
    }

    public static final class Config {
        NativeAdListener listener;

        public Config withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
