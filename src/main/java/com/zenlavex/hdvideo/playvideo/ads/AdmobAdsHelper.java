/*
 * Mirrors the AdX helper for AdMob ids. showInterstitialAd applies the same gates in the same
 * order using PrefUtils and the key_ads_ga_* settings. It shares counters, rotation indexes and
 * the native ad cache through AdDisplayManager, so calls through either helper advance the same
 * counts. The preloaded ad here is an InterstitialAdManager shown with showNow.
 * populateNativeAdView binds only the headline, media, body, call to action and icon.
 * AppOpenManager loads app-open ads and shows them when the app comes to the foreground.
 */
package com.zenlavex.hdvideo.playvideo.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AppPrefs;
import com.zenlavex.hdvideo.playvideo.MainActivity;

import app.ads.AdDisplayManager;
import app.ads.AdHolder;

import tasks.ShowAppOpenAdRunnable;

import adrequest.LoadRequest;
import adrequest.RequestConfig;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdDelegate;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.NativeAdImpl;
import com.google.android.gms.internal.ads.PrefUtils;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import app.ads.AdContainerCallback;
import app.ads.AdFailedListener;
import app.ads.AdFullScreenListener;
import app.ads.AdmobBackCallback;
import app.ads.AdShowTask;
import app.ads.DelayedShowRunnable;
import app.ads.InterstitialLoadListener;
import app.ads2.AdHelper;
import app.ads2.AdLoaderBuilder;
import app.ads2.AdOptionsHolder;
import app.ads2.AdRequestHolder;
import app.parcel.FlagsParcel;
import app.parcel.MediaContentWrapper;
import nativead.NativeAdItem;
import z2.AdOptionsConfig;
import callbacks.AdmobNativeInterstitialCallback;
import y6.InterstitialAdManager;
import x6.Logger;
import java.util.ArrayList;

public final class AdmobAdsHelper {
    /**
     * Each gate either returns after one callback call or falls through. The final if/else splits
     * into the native-or-fresh-load path and the preload path. Only the preload path uses
     * preloadedInterstitial, which the first gate has already checked for null under the same
     * flags.
     */
    public static void showInterstitialAd(final base.BasePlayerActivity activity, final AdmobBackCallback callback) {
        // Incremented before every gate, so dismissed and failed calls still count toward the
        // every-n-th rule.
        AdDisplayManager.interCounter = AdDisplayManager.interCounter + 1;

        // preload is enabled but nothing has been preloaded
        if (!PrefUtils.getBoolean(activity, "key_is_native_inter", false) && PrefUtils.getBoolean(activity, "key_enable_preload", false) && AdmobAdsHelper.preloadedInterstitial == null) {
            callback.onFailed();
            return;
        }

        //force global logic
        if (!PrefUtils.getBoolean(activity, "key_is_ad", true)) {
            callback.onDismissed();
            return;
        }

        // show only on every n-th call
        int value = PrefUtils.getInt(activity, "key_inter_count", 3);
        // Zero is handled first because the modulo would throw ArithmeticException; with a count
        // of 3, only counts 3, 6, 9 and so on pass.
        if (value == 0) {
            callback.onDismissed();
            return;
        } else {
            boolean showAd = AdDisplayManager.interCounter % value == 0;
            if (!showAd) {
                callback.onDismissed();
                return;
            }
        }

        //max inter per sesssion logic check
        int banner_total_count = PrefUtils.getInt(activity, "key_total_inter", 10);
        // bannerCounter is only read here; once it reaches key_total_inter (default 10), every
        // call is dismissed.
        if (AdDisplayManager.bannerCounter >= banner_total_count) {
            callback.onDismissed();
            return;
        }

        // skip this call once when flagged
        if (AdDisplayManager.skipExtraInterstitial) {
            callback.onDismissed();
            // The callback runs before the flag is cleared, and the next call that gets this far
            // proceeds normally.
            AdDisplayManager.skipExtraInterstitial = false;
            return;
        }
        //native inter and preload logic
        if (PrefUtils.getBoolean(activity, "key_is_native_inter", false)
                || !PrefUtils.getBoolean(activity, "key_enable_preload", false)) {
            String listIdInterstitial = PrefUtils.getString(activity, "key_ads_ga_interstitial", "");
            if (listIdInterstitial.isEmpty()) {
                callback.onFailed();
                return;
            }
            String admobInter = listIdInterstitial;
            // "_-_" contains no regex metacharacters, so split cuts on it literally and drops
            // trailing empty pieces.
            String[] splitInterId = admobInter.split("_-_");
            int interId = AdDisplayManager.interIdIndex + 1;
            AdDisplayManager.interIdIndex = interId;

            // Increment, then wrap: with two ids and index 1, the index becomes 2 and wraps to 0.
            // The index advances on native calls as well.
            if (AdDisplayManager.interIdIndex >= splitInterId.length) {
                AdDisplayManager.interIdIndex = 0;
            }

            if (PrefUtils.getBoolean(activity, "key_is_native_inter", false)) {
                AdContainerCallback interCallback = new AdContainerCallback(activity, callback);
                // Shown before any ad is ready; the empty-id branch below dismisses it before
                // failing.
                interCallback.show();

                //use pre load ad per session
                ArrayList nativeAds = AdDisplayManager.nativeAdCache;
                if (!nativeAds.isEmpty() && nativeAds.get(0) instanceof NativeAdItem) {
                    // remove(0) takes the first cached ad out, so each one is shown once; any
                    // other object at index 0 is left in place and a fresh load is made.
                    NativeAdItem nativeAdsView = (NativeAdItem) nativeAds.remove(0);

                    //init view
                    RelativeLayout adViewInter = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ads_inter_unified, null);

                    //inflate view to show
                    AdmobAdsHelper.populateNativeAdView(nativeAdsView, (NativeAdView) adViewInter.findViewById(R.id.ad_view));

                    //popup logic
                    if (!PrefUtils.getBoolean(activity, "key_show_loading_popup", true)) {
                        interCallback.showLayout(adViewInter);
                    } else {
                        // After key_popup_delay milliseconds (1500 by default),
                        // DelayedShowRunnable receives the container and layout on the main
                        // thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedShowRunnable(interCallback, adViewInter, 2), PrefUtils.getInt(activity, "key_popup_delay", 1500));
                    }
                } else {
                    String admobInterNative = PrefUtils.getString(activity, "key_ads_ga_native_inter", "");
                    if (admobInterNative.isEmpty()) {
                        interCallback.dismiss();
                        callback.onFailed();
                        return;
                    }
                    String[] splitInterNativeId = admobInterNative.split("_-_");
                    // rewardCounter is the same counter the AdX helper rotates, so both helpers
                    // share one position; starting from 0 with three ids, the picks go 1, 2, 0.
                    int reward = AdDisplayManager.rewardCounter + 1;
                    AdDisplayManager.rewardCounter = reward;
                    if (reward >= splitInterNativeId.length) {
                        AdDisplayManager.rewardCounter = 0;
                    }
                    AdLoaderBuilder builder = new AdLoaderBuilder(activity, splitInterNativeId[AdDisplayManager.rewardCounter]);
                    AdOptionsConfig adOptionsConfig1 = new AdOptionsConfig();
                    adOptionsConfig1.startMuted = false;
                    adOptionsConfig1.returnUrls = true;
                    AdOptionsHolder options = new AdOptionsHolder(adOptionsConfig1);
                    try {
                        // These options reach the builder only through this parcel; if setting it
                        // throws, a warning is logged and the load continues.
                        builder.remote.setNativeOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new FlagsParcel(options), false, 3, 0, false));
                    } catch (RemoteException e) {
                        Logger.warn("Failed to specify native ad options", e);
                    }
                    // Loaded ads go to AdmobNativeInterstitialCallback with the activity and
                    // container; failures go to AdFailedListener with the container and callback.
                    builder.forNativeAd(new AdmobNativeInterstitialCallback(24, activity, interCallback));
                    builder.withFailedListener(new AdFailedListener(interCallback, callback, 2));
                    builder.build().load(new AdRequestHolder(new AdHelper(0)));
                }
                return;
            }

            // The dialog is shown before the request, which uses the application context;
            // InterstitialLoadListener gets the activity and callback to handle the result.
            callback.showLoadingDialog();
            AdRequestHolder mAdRequest = new AdRequestHolder(new AdHelper(0));
            String interIds = splitInterId[AdDisplayManager.interIdIndex];
            Context appcontext = activity.getApplicationContext();
            InterstitialAdManager.load(appcontext, interIds, mAdRequest,
                    new InterstitialLoadListener(2, activity, callback));
        } else {
            // Reached only when native inter is off and preload is on, so the first gate has
            // already ensured preloadedInterstitial is non-null.
            AdmobAdsHelper.preloadedInterstitial.setFullScreenListener(new AdFullScreenListener(callback, 1));
            if (!PrefUtils.getBoolean(activity, "key_show_loading_popup", true)) {
                AdmobAdsHelper.preloadedInterstitial.showNow(activity);
                return;
            } else {
                callback.showLoadingDialog();
                // The popup path shows the dialog and leaves the actual show to AdShowTask after
                // key_popup_delay milliseconds.
                new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(1, activity, callback), PrefUtils.getInt(activity, "key_popup_delay", 1500));
                return;
            }
        }

    }

    public static boolean interstitialLoading = false;
    public static InterstitialAdManager preloadedInterstitial = null;

    /**
     * Unlike the AdX version, only the media view is null-checked, so the layout must provide
     * headline, body, call-to-action and icon views or the calls below throw NullPointerException.
     * nativeAd must be a NativeAdImpl; remote read failures are logged and leave the value null.
     */
    public static void populateNativeAdView(NativeAdItem nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        TextView headline = (TextView) adView.getHeadlineView();
        NativeAdImpl impl = (NativeAdImpl) nativeAd;
        String headlineText;
        try {
            headlineText = impl.delegate.getHeadline();
        } catch (RemoteException e) {
            Logger.error("", e);
            // A failed read sets the headline to null, which TextView shows as empty text.
            headlineText = null;
        }
        headline.setText(headlineText);

        if (adView.getMediaView() != null) {
            com.google.android.gms.ads.nativead.MediaView mediaView = adView.getMediaView();
            NativeAdDelegate adInternal = ((NativeAdImpl) nativeAd).delegate;
            // Stays null when there is no media content or when the read throws.
            MediaContentWrapper mediaContent = null;
            try {
                if (adInternal.getMediaContent() != null) {
                    mediaContent = new MediaContentWrapper(adInternal.getMediaContent());
                }
            } catch (RemoteException e) {
                Logger.error("", e);
            }
            mediaView.setMediaContent(mediaContent);
        }

        // A missing body hides the view with INVISIBLE, keeping its space; the icon below uses
        // GONE instead.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        NativeAdImpl nativeAdImpl = (NativeAdImpl) nativeAd;
        // The icon comes straight from the wrapper with no remote call; its drawable fills the
        // image view.
        NativeAdImage icon = nativeAdImpl.icon;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Attached last, after all asset views have been set and filled.
        adView.setNativeAd(nativeAd);
    }

/**
 * Same flow as the AdX manager, with the AdMob app-open ids ("key_ads_ga_app_open"), and its own
 * holder and task codes.
 */
public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final Application application;

    /**
     * Needs the activity only to reach its Application and keeps no reference to it.
     */
    public AppOpenManager(Activity activity) {
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The ad is shown 500 ms later only when an activity is tracked, the splash flag is clear,
        // MainActivity is not in front and an ad is held; with the same gate passed but no ad
        // held, a load begins instead.
        if (currentActivity != null && !AdDisplayManager.splashShown && !(currentActivity instanceof MainActivity) ) {
            if (appOpenAd != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new ShowAppOpenAdRunnable(5, this), 500);
            } else {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        AdHolder holder = new AdHolder(1,this);
        String db= AppPrefs.readString(application,"key_ads_ga_app_open","");
        // An empty key_ads_ga_app_open ends the call with no request.
        if(db.isEmpty())return;
        // Rotate through the configured ad unit ids on each load
        String[] listOpen=db.split("_-_");
        // Shares appOpenRotation with the AdX manager, so loads from both advance one index; two
        // ids starting at 0 give index 1, then 0.
        AdDisplayManager.appOpenRotation++;
        if (AdDisplayManager.appOpenRotation >= listOpen.length)AdDisplayManager.appOpenRotation = 0;
        LoadRequest request = new LoadRequest(new RequestConfig(0));
        AppOpenAd.load(application, listOpen[AdDisplayManager.appOpenRotation], request,holder);
    }

    @Override
    public final void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public final void onActivityResumed(Activity activity) { currentActivity = activity; }

    /**
     * Cleared when any activity is destroyed; stopped and paused leave the last activity recorded.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) { currentActivity = null; }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
}
