package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.LoadedNativeAd;

import nativeads.NativeAdLoadedListener;

/**
 * Stand-in for the Mobile Ads SDK's AdLoader.Builder: the loader it builds answers "no fill" to
 * the ad listener, or, when a test asks for fill, hands a placeholder native ad to the native
 * listener; both on the main looper.
 */
public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final Remote remote = new Remote();
    NativeAdLoadedListener nativeListener;
    AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public final void forNativeAd(NativeAdLoadedListener listener) {
        nativeListener = listener;
    }

    public final void withFailedListener(AdListener listener) {
        adListener = listener;
    }

    public final AdLoader build() {
        NativeAdLoadedListener loaded = nativeListener;
        AdListener failed = adListener;
        // Listeners are read only when build runs. A missing one throws when the answer comes,
        // although the real builder needs no ad listener.
        return new AdLoader(context, request -> StandIn.post(() -> {
            if (StandIn.fill) {
                loaded.onNativeAdLoaded(new LoadedNativeAd());
            } else {
                failed.onAdFailedToLoad(StandIn.noFill());
            }
        }));
    }

    /** The builder's remote end: native ad options (the stand-in keeps them, unread). */
    public static final class Remote {
        public NativeAdOptionsParcel options;

        public void setNativeOptions(NativeAdOptionsParcel options) throws RemoteException {
            this.options = options;
        }
    }
}
