/*
 * Static helpers around Audience Network ads. Two binders fill inflated native-ad layouts and
 * register their click targets. loadInterstitial decides on each call whether an interstitial
 * appears, using counters in AdDisplayManager and flags read from AppPrefs. It then either
 * continues the caller's flow, reports onAdFailed, or starts one of three paths: a preloaded
 * interstitial, a native ad inside a dialog, or a freshly loaded interstitial. preloadInterstitial
 * loads an interstitial ahead of time through an FbInterListener in mode 1. Ad unit ids rotate
 * through static indices in AdDisplayManager, so all calls share this state.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import java.util.ArrayList;

import base.BasePlayerActivity;
import task.ShowFbInterstitialRunnable;

public abstract class FbAdsHelper {
    /**
     * Used by the preload path. InterstitialDismissListener sets it to null after a dismissal or
     * an error, so the next preload-path request reports onAdFailed until the field is set again.
     */
    public static InterstitialAd interstitialAd;
    public static boolean interstitialLoading;

    /**
     * The layout must contain every id looked up here, because each view is used without a null
     * check. The choices container is cast to LinearLayout.
     */
    public static void bindNativeAd(NativeAd ad, Context context, ViewGroup adView) {
        // Drops any earlier registration so that the ad can be registered on this layout.
        ad.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, null);
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AppCompatButton nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. Without a call to action, the button keeps
        // its space but is hidden.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? 0 : 4);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action are clickable targets. The media and icon views
        // are passed to registerViewForInteraction separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Variant for a LinearLayout root with a RelativeLayout choices container and an icon
     * MediaView, but no body or media view. It uses the registration overload without a media
     * view.
     */
    public static void bindNativeAdLayout(NativeAd ad, Context context, LinearLayout adView) {
        ad.unregisterView();
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, null);
        RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? 0 : 4);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    public static void loadInterstitial(BasePlayerActivity activity, FbBackCallback adCallback) {
        // Counts every request, including those that return early. FbBackCallback.onAdFailed
        // decrements it again before calling showBackAd or showExitAd.
        AdDisplayManager.interCounter++;
        // Preload path (preload on, native interstitial off): a preloaded ad must already be held.
        // Without one, the request fails before any other check runs.
        if (!AppPrefs.readBoolean(activity, "key_is_native_inter", false) && AppPrefs.readBoolean(activity, "key_enable_preload", false)) {
            if (interstitialAd == null) {
                adCallback.onAdFailed();
                return;
            }
        }

        // Ads switched off: the flow continues without showing anything.
        if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
            adCallback.onAdContinue();
            return;
        }

        // Frequency cap. With the default 3, only counter values 3, 6, 9 and so on pass; a counter
        // of 4 gives 4 % 3 = 1, so the flow continues. A value of 0 turns interstitials off
        // instead of dividing by zero.
        int interCount = AppPrefs.readInt(activity, "key_inter_count", 3);
        if (interCount == 0) {
            adCallback.onAdContinue();
            return;
        }

        if (AdDisplayManager.interCounter % interCount != 0) {
            adCallback.onAdContinue();
            return;
        }

        // Total cap. bannerCounter rises in InterstitialDismissListener.onInterstitialDisplayed,
        // so after 10 displays (the default) every request continues without an ad.
        int totalInter = AppPrefs.readInt(activity, "key_total_inter", 10);
        if (AdDisplayManager.bannerCounter >= totalInter) {
            adCallback.onAdContinue();
            return;
        }

        // One-shot skip flag: exactly one request passes without an ad. The flag is cleared only
        // after onAdContinue returns.
        if (AdDisplayManager.skipExtraInterstitial) {
            adCallback.onAdContinue();
            AdDisplayManager.skipExtraInterstitial = false;
            return;
        }

        // Uses the static interstitialAd; the check at the start of the method returned early when
        // it was null.
        if (!AppPrefs.readBoolean(activity, "key_is_native_inter", false) && AppPrefs.readBoolean(activity, "key_enable_preload", false)) {
            interstitialAd.buildLoadAdConfig().withAdListener(null);
                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialDismissListener(adCallback));
                // With the popup enabled, the popup is shown and ShowFbInterstitialRunnable(6,
                // adCallback) runs after key_popup_delay ms (default 1500).
                if (AppPrefs.readBoolean(activity, "key_show_loading_popup", true)) {
                    adCallback.showLoadingDialog();
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowFbInterstitialRunnable(6, adCallback), AppPrefs.readInt(activity, "key_popup_delay", 1500));
                    return;
                }
                // Without the popup, a loaded ad is shown at once. An ad that has not finished
                // loading lets the flow continue without it.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    return;
                } else {
                    adCallback.onAdContinue();
                    return;
                }
        }

        // Ad unit ids are stored joined by "_-_" and used in rotation
        String interAdUnits = AppPrefs.readString(activity, "key_fb_id_interstitial", "");
        // With no interstitial ids configured, failure is reported at once.
        if (interAdUnits.isEmpty()) {
            adCallback.onAdFailed();
            return;
        }

        // The index is advanced before it is used. With ids "a_-_b" and interIdIndex at 0, this
        // call uses index 1 ("b") and the next call wraps to 0 ("a").
        String[] units = interAdUnits.split("_-_");
        if (++AdDisplayManager.interIdIndex >= units.length) {
            AdDisplayManager.interIdIndex = 0;
        }

        // Native-as-interstitial path: the dialog is shown immediately, then filled either from
        // the cache or from a native ad loaded now.
        if (AppPrefs.readBoolean(activity, "key_is_native_inter", false)) {
            AdContainerCallback dialog = new AdContainerCallback(activity, adCallback);
            dialog.show();
            // The cache may hold other ad types, so only a NativeAd at its head is taken. Removing
            // it means each cached ad is shown once.
            if (!AdDisplayManager.nativeAdCache.isEmpty() && AdDisplayManager.nativeAdCache.get(0) instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) AdDisplayManager.nativeAdCache.remove(0);
                RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified_facebook, null);
                bindNativeAd(nativeAd, activity, layout);
                if (AppPrefs.readBoolean(activity, "key_show_loading_popup", true)) {
                    // Showing the layout after key_popup_delay keeps the dialog in its waiting
                    // state for that long. The 4 only selects a DelayedShowRunnable branch, and
                    // every branch behaves the same.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedShowRunnable(dialog, layout, 4), AppPrefs.readInt(activity, "key_popup_delay", 1500));
                    return;
                } else {
                    dialog.showLayout(layout);
                    return;
                }
            }

            String nativeIds = AppPrefs.readString(activity, "key_fb_id_native_inter", "");
            if (nativeIds.isEmpty()) {
                // The dialog is already on screen, so it is dismissed before failure is reported.
                dialog.dismiss();
                adCallback.onAdFailed();
                return;
            }

            String[] nativeUnits = nativeIds.split("_-_");
            // Native ids rotate through rewardCounter, which is pre-incremented and wrapped the
            // same way as interIdIndex.
            if (++AdDisplayManager.rewardCounter >= nativeUnits.length) {
                AdDisplayManager.rewardCounter = 0;
            }

            NativeAd nativeAd = new NativeAd(activity, nativeUnits[AdDisplayManager.rewardCounter]);
            // The load result goes to NativeInterstitialListener together with the dialog that is
            // already shown.
            NativeInterstitialListener nativeListener = new NativeInterstitialListener(dialog, adCallback, activity, nativeAd);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
        } else {
            // Direct path: the loading popup is shown, then a new interstitial loads for the
            // rotated id, and its result goes to FbInterListener in mode 0.
            adCallback.showLoadingDialog();
            InterstitialAd mInterstitialAd = new InterstitialAd(activity, units[AdDisplayManager.interIdIndex]);
            FbInterListener mInterstitialLoadedListener = new FbInterListener(adCallback, mInterstitialAd, 0);
            mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(mInterstitialLoadedListener).build());
        }
    }

    /**
     * Uses its own rotation index, appOpenRotation, which is separate from interIdIndex. An empty
     * id list reports onAdFailed to the callback.
     */
    public static void preloadInterstitial(Context context, AdActionHandler callback) {
            String interAdUnits = AppPrefs.readString(context, "key_fb_id_interstitial", "");
            if (interAdUnits.isEmpty()) {
                callback.onAdFailed();
                return;
            }

            String[] units = interAdUnits.split("_-_");
            if (++AdDisplayManager.appOpenRotation >= units.length) {
                AdDisplayManager.appOpenRotation = 0;
            }

            InterstitialAd interstitialAd = new InterstitialAd(context, units[AdDisplayManager.appOpenRotation]);
            FbInterListener adLoadListener = new FbInterListener(callback, interstitialAd, 1);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adLoadListener).build());
            }
}
