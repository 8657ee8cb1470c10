/*
 * Handles the splash app-open ad's load. A loaded ad is shown at once over the given context, and
 * a failed load goes straight to the owner's failure path.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

import callbacks.AdListenerBase;
import errors.AdLoadError;

/** Load callback of the splash app-open ad: shows it once loaded; its owner hears the outcome. */
public class AdLoadListener extends AdListenerBase {
    public final int kind;
    public final Context context;
    public final AdActionHandler owner;

    public AdLoadListener(int kind, Context context, AdActionHandler owner) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        // Kind 1 gets full-screen callback mode 0; any other kind gets mode 4.
        appOpenAd.setCallback(new AppOpenFullScreenCallback(this, kind == 1 ? 0 : 4));
        // The context must be an Activity, otherwise this cast throws.
        appOpenAd.show((Activity) context);
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        owner.onAdFailed();
    }
}
