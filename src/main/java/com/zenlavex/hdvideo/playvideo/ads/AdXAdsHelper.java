/*
 * Shows AdX interstitial and native full-screen ads and fills native ad views, keeping its
 * counters and rotation indexes in the static AdDisplayManager fields that the AdMob helper also
 * uses. showInterstitialAd counts each call and then passes preference gates in a fixed order:
 * preload state, the global ad switch, the every-n-th rule, the session cap and a one-shot skip.
 * It then shows the preloaded ad, shows a cached or newly loaded native ad through
 * populateNativeAdView, or loads a fresh interstitial. AppOpenManager follows the current activity
 * and, when the process comes to the foreground, shows a loaded app-open ad after a delay or loads
 * one.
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

import android.os.RemoteException;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdRemote;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import app.ads.AdContainerCallback;
import app.ads.AdFullScreenListener;
import app.ads.AdShowTask;
import app.ads.AdxBackCallback;
import app.ads.DelayedShowRunnable;
import app.ads.InterstitialLoadListener;
import ads.NativeInterstitialAdListener;
import app.ads.NativeInterstitialInflater;
import app.ads2.AdHelper;
import app.ads2.AdLoader;
import adloader.AdLoaderBuilder;
import app.ads2.AdRequestHolder;
import adloader.VideoSettings;
import parcel.FlagsParcel;
import parcel.MediaContentWrapper;
import base.BasePlayerActivity;
import java.util.ArrayList;
import adlog.AdLog;
import interstitial.FullScreenAd;
import nativead.NativeAdItem;
import video.VideoSettingsBuilder;

public final class AdXAdsHelper {
    /**
     * Preloaded interstitial; showInterstitialAd() fails at once when prefetch is on and this is still null.
     */
    public static FullScreenAd preloadedInterstitial;
    public static boolean interstitialLoading;

    /**
     * Registers the asset views of the inflated layout by id, fills each one that exists and
     * attaches the ad last. nativeAd must be a LoadedNativeAd, because most values are read from
     * its remote field a. A RemoteException on any read is logged and leaves the value null, so
     * the view shows empty text or is hidden. A view id missing from the layout gives a null asset
     * view, and that asset is skipped.
     */
    public static void populateNativeAdView(NativeAdItem nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        if (nativeAdView.getHeadlineView() != null) {
            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            LoadedNativeAd adBase = (LoadedNativeAd) nativeAd;
            adBase.getClass();
            String headline = null;
            try {
                headline = adBase.a.getHeadline();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            // A failed read passes null here, and TextView shows null as empty text.
            headlineView.setText(headline);
        }
        if (nativeAdView.getMediaView() != null) {
            MediaView mediaView = nativeAdView.getMediaView();
            NativeAdRemote adData = ((LoadedNativeAd) nativeAd).a;
            // Stays null when the ad has no media content or when the remote read throws, and null
            // is then passed to the media view.
            MediaContentWrapper mediaContent = null;
            try {
                if (adData.getMediaContent() != null) {
                    mediaContent = new MediaContentWrapper(adData.getMediaContent());
                }
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            mediaView.setMediaContent(mediaContent);
        }
        if (nativeAdView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                // INVISIBLE keeps the body's space in the layout; the icon below uses GONE, which
                // collapses it.
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAdView.getIconView() != null) {
            LoadedNativeAd iconSource = (LoadedNativeAd) nativeAd;
            // The icon is read from the wrapper directly with no remote call; when present, its b
            // field supplies the drawable.
            if (iconSource.icon == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(iconSource.icon.b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAdView.getStarRatingView() != null) {
            LoadedNativeAd ratingSource = (LoadedNativeAd) nativeAd;
            ratingSource.getClass();
            Double rating = null;
            try {
                double raw = ratingSource.a.getStarRating();
                // The code treats -1.0 as no rating and keeps null, which hides the bar; for
                // example, 4.5 becomes Double 4.5 and is later set as 4.5f.
                if (raw != -1.0d) {
                    rating = Double.valueOf(raw);
                }
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            if (rating == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                RatingBar ratingBar = (RatingBar) nativeAdView.getStarRatingView();
                LoadedNativeAd ratingValueSource = (LoadedNativeAd) nativeAd;
                ratingValueSource.getClass();
                Double ratingValue = null;
                try {
                    // The rating is read from the remote a second time to get the value that is
                    // set on the bar.
                    double raw = ratingValueSource.a.getStarRating();
                    if (raw != -1.0d) {
                        ratingValue = Double.valueOf(raw);
                    }
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                ratingBar.setRating(ratingValue.floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAdView.getPriceView() != null) {
            LoadedNativeAd priceSource = (LoadedNativeAd) nativeAd;
            priceSource.getClass();
            String price = null;
            try {
                price = priceSource.a.getPrice();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            // A null price, whether from the ad or from a failed read, hides the view; otherwise
            // the price is read again for the text.
            if (price == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                TextView priceView = (TextView) nativeAdView.getPriceView();
                LoadedNativeAd priceTextSource = (LoadedNativeAd) nativeAd;
                priceTextSource.getClass();
                String priceText = null;
                try {
                    priceText = priceTextSource.a.getPrice();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                priceView.setText(priceText);
            }
        }
        if (nativeAdView.getStoreView() != null) {
            LoadedNativeAd storeSource = (LoadedNativeAd) nativeAd;
            storeSource.getClass();
            String store = null;
            try {
                store = storeSource.a.getStore();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            // Same pattern as the price: a null store hides the view, and a present store is read
            // a second time for the text.
            if (store == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                TextView storeView = (TextView) nativeAdView.getStoreView();
                LoadedNativeAd storeTextSource = (LoadedNativeAd) nativeAd;
                storeTextSource.getClass();
                String storeText = null;
                try {
                    storeText = storeTextSource.a.getStore();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                storeView.setText(storeText);
            }
        }
        // Attached only after every asset view above has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Decides whether this call shows a full-screen ad and which kind. Each early exit reports
     * onFailed or onDismissed to callback, while the show and load paths hand callback to the
     * listener, task or container they create. Preferences are read on every call, so changed
     * settings apply at once.
     */
    public static void showInterstitialAd(BasePlayerActivity context, AdxBackCallback callback) {
        // Counted before any check, so calls that fail or are dismissed still advance the
        // every-n-th count.
        AdDisplayManager.interCounter++;
        boolean isNativeInter = AppPrefs.readBoolean(context, "key_is_native_inter", false);
        boolean isPrefetch = AppPrefs.readBoolean(context, "key_enable_preload", false);
        // Fails at once when preloading is on for standard interstitials and nothing has been
        // preloaded. Because the preload branch below tests the same two flags,
        // preloadedInterstitial is always non-null there.
        if (!isNativeInter && isPrefetch && preloadedInterstitial == null) {
            callback.onFailed();
        } else if (!AppPrefs.readBoolean(context, "key_is_ad", true)) {
            callback.onDismissed();
        } else {
            int interCount = AppPrefs.readInt(context, "key_inter_count", 3);
            // A count of 0 is dismissed before the modulo below, which would otherwise throw
            // ArithmeticException.
            if (interCount == 0) {
                callback.onDismissed();
            } else if (AdDisplayManager.interCounter % interCount != 0) {
                callback.onDismissed();
            } else {
                int totalInter = AppPrefs.readInt(context, "key_total_inter", 10);
                // Dismisses once bannerCounter reaches key_total_inter (default 10); bannerCounter
                // is only read in this class.
                if (AdDisplayManager.bannerCounter >= totalInter) {
                    callback.onDismissed();
                } else if (AdDisplayManager.skipExtraInterstitial) {
                    callback.onDismissed();
                    AdDisplayManager.skipExtraInterstitial = false;
                } else {
                    if (!isNativeInter && isPrefetch) {
                        // A new AdFullScreenListener wrapping callback is set on the preloaded ad
                        // before it is shown.
                        preloadedInterstitial.setCallback(new AdFullScreenListener(callback, 0));
                        boolean isVersion31TouchPopup = AppPrefs.readBoolean(context, "key_show_loading_popup", true);
                        // With the loading popup on (the default), the dialog shows first and
                        // AdShowTask runs on the main thread after key_popup_delay milliseconds
                        // (1500 by default); the return skips the immediate show below.
                        if (isVersion31TouchPopup) {
                            callback.showLoadingDialog();
                            new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(0, context, callback), AppPrefs.readInt(context, "key_popup_delay", 1500));
                            return;
                        }
                        preloadedInterstitial.show(context);
                        return;
                    }
                    // Ad unit ids are stored as one string with "_-_" between them; an empty
                    // setting fails the call.
                    String interIdList = AppPrefs.readString(context, "key_ads_adx_interstitial", "");
                    if (interIdList.isEmpty()) {
                        callback.onFailed();
                        return;
                    }
                    // None of the characters in "_-_" is special in a regular expression, so split
                    // cuts on the literal separator and drops trailing empty pieces.
                    String[] interIds = interIdList.split("_-_");
                    // Increment, then wrap: with ids "a_-_b" and interIdIndex 0, the index becomes
                    // 1 and picks b; the next call makes it 2, which wraps to 0 and picks a. The
                    // index advances on every call that gets this far, including native calls.
                    if (++AdDisplayManager.interIdIndex >= interIds.length) {
                        AdDisplayManager.interIdIndex = 0;
                    }
                    if (isNativeInter) {
                        // The container is shown before any native content exists; the empty-id
                        // case below dismisses it before failing.
                        AdContainerCallback adContainer = new AdContainerCallback(context, callback);
                        adContainer.show();
                        ArrayList nativeAdCache = AdDisplayManager.nativeAdCache;
                        // Cached ads are consumed from the front: remove(0) takes the ad out, so
                        // each cached ad is shown at most once. If index 0 holds anything other
                        // than a NativeAdItem, that object stays in the cache and a fresh load is
                        // made.
                        if (!nativeAdCache.isEmpty() && nativeAdCache.get(0) instanceof NativeAdItem) {
                            NativeAdItem nativeAd = (NativeAdItem) nativeAdCache.remove(0);
                            LayoutInflater inflater = context.getLayoutInflater();
                            // Inflated with no parent; the layout is handed to the container
                            // either at once or through DelayedShowRunnable.
                            RelativeLayout adLayout = (RelativeLayout) inflater.inflate(R.layout.ads_inter_unified, null);
                            NativeAdView adView = (NativeAdView) adLayout.findViewById(R.id.ad_view);
                            populateNativeAdView(nativeAd, adView);
                            boolean isVersion312TouchPopup = AppPrefs.readBoolean(context, "key_show_loading_popup", true);
                            if (isVersion312TouchPopup) {
                                int delay = AppPrefs.readInt(context, "key_popup_delay", 1500);
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new DelayedShowRunnable(adContainer, adLayout, 0), delay);
                            } else {
                                adContainer.showLayout(adLayout);
                            }
                        } else {
                            String nativeIds = AppPrefs.readString(context, "key_ads_adx_native_inter", "");
                            if (nativeIds.isEmpty()) {
                                // The container shown above is dismissed before onFailed is
                                // reported.
                                adContainer.dismiss();
                                callback.onFailed();
                                return;
                            }
                            String[] ids = nativeIds.split("_-_");
                            // Native ids rotate with rewardCounter the same way interIdIndex does:
                            // starting from 0 with three ids, the picks go 1, 2, 0, 1.
                            int index = AdDisplayManager.rewardCounter + 1;
                            AdDisplayManager.rewardCounter = index;
                            if (index >= ids.length) {
                                AdDisplayManager.rewardCounter = 0;
                            }
                            AdLoaderBuilder builder = new AdLoaderBuilder(context, ids[AdDisplayManager.rewardCounter]);
                            // Video in the native ad starts with sound, and custom controls are
                            // requested.
                            VideoSettingsBuilder mediaAdOptions = new VideoSettingsBuilder();
                            mediaAdOptions.startMuted = false;
                            mediaAdOptions.customControlsRequested = true;
                            VideoSettings nativeAdOptions = new VideoSettings(mediaAdOptions);
                            try {
                                // A RemoteException while setting these options is logged, and the
                                // load still goes ahead.
                                builder.remote.setNativeOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new FlagsParcel(nativeAdOptions), false, 3, 0, false));
                            } catch (RemoteException e) {
                                AdLog.logFailure("Failed to specify native ad options", e);
                            }
                            // Loaded native ads go to NativeInterstitialInflater with the activity
                            // and container; load failures go to NativeInterstitialAdListener with
                            // the container and callback.
                            builder.setNativeAdListener(new NativeInterstitialInflater(context, adContainer, 0));
                            builder.setAdListener(new NativeInterstitialAdListener(adContainer, callback, 0));
                            AdLoader adLoader = builder.build();
                            AdHelper adHelper = new AdHelper(0);
                            AdRequestHolder adRequest = new AdRequestHolder(adHelper);
                            adLoader.load(adRequest);
                        }
                        // Native calls end here and never reach the standard interstitial load.
                        return;
                    }
                    // The loading dialog is shown before the request; InterstitialLoadListener
                    // receives the activity and callback to act on the result.
                    callback.showLoadingDialog();
                    AdHelper requestBuilder = new AdHelper(0);
                    AdRequestHolder interRequest = new AdRequestHolder(requestBuilder);
                    // Loads with the application context and the id chosen by the rotation above.
                    FullScreenAd.load(context.getApplicationContext(), interIds[AdDisplayManager.interIdIndex], interRequest, new InterstitialLoadListener(0, context, callback));
                }
            }
        }
    }

/**
 * Shows app-open ads when the process returns to the foreground. The constructor needs an activity
 * only to reach the Application; it hooks into both activity callbacks and the process lifecycle
 * and starts the first load, so each new instance registers itself again.
 */
public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final Application application;

    public AppOpenManager(Activity activity) {
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Skipped when no activity is tracked, when AdDisplayManager.splashShown is set, or when a
        // MainActivity is in front. A loaded ad is shown through ShowAppOpenAdRunnable 500 ms
        // later on the main thread; with no ad loaded, a load starts instead and nothing is shown
        // on this start.
        if (currentActivity != null && !AdDisplayManager.splashShown && !(currentActivity instanceof MainActivity) ) {
            if (appOpenAd != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new ShowAppOpenAdRunnable(4, this), 500);
            } else {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        // The holder, passed as the load callback, is created before the id check; an empty
        // key_ads_adx_app_open returns without any request.
        AdHolder holder = new AdHolder(0,this);
        String db= AppPrefs.readString(application,"key_ads_adx_app_open","");
        if(db.isEmpty())return;
        // Rotate through the configured ad unit ids on each load
        String[] listOpen=db.split("_-_");
        AdDisplayManager.appOpenRotation++;
        // appOpenRotation is shared with the AdMob manager; with two ids and a current value of 1,
        // the increment gives 2, which wraps to 0.
        if (AdDisplayManager.appOpenRotation >= listOpen.length)AdDisplayManager.appOpenRotation = 0;
        LoadRequest request = new LoadRequest(new RequestConfig(0));
        AppOpenAd.load(application, listOpen[AdDisplayManager.appOpenRotation], request,holder);
    }

    /**
     * Both started and resumed record the activity, so the field follows whichever activity comes
     * to the front.
     */
    @Override
    public final void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public final void onActivityResumed(Activity activity) { currentActivity = activity; }

    /**
     * Any destroyed activity clears the field, even when another activity is current; stop and
     * pause leave it set, so it still names the last activity when the process comes back to the
     * foreground.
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
