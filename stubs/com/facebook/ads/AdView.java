package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for Audience Network's banner AdView: no fill, or a plain placeholder banner. */
public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    /**
     * Throws when no listener was set, which the real SDK allows.
     */
    public void loadAd(Config config) {
        StandIn.post(() -> {
            if (!StandIn.fill) {
                config.listener.onError(this, StandIn.noFill());
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Test banner");
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.LTGRAY);
            text.setTextColor(Color.BLACK);
            addView(text, new LayoutParams(-1, (int) (adSize.height * getResources().getDisplayMetrics().density)));
            config.listener.onAdLoaded(this);
        });
    }

    public static final class Config {
        AdListener listener;

        public Config withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
