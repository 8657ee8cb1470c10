package app.ads;

import android.content.Context;

/** The splash app-open load callback (1: AdMob, 0: Ad Manager); see AdLoadListener. */
public final class AppOpenFallbackCallback extends AdLoadListener {
    /**
     * Adds nothing; kind 1 gets callback mode 0 and other kinds mode 4.
     */
    public AppOpenFallbackCallback(int kind, Context context, AdActionHandler owner) {
        super(kind, context, owner);
    }
}
