/*
 * Picks and shows ads from a configured sequence of networks, reading its settings from AppPrefs.
 * Each ad kind (app open, interstitial, banner, native, native preload, interstitial preload and
 * back/exit) keeps its own position index into the key_network_order string, and getNetworkAt maps
 * that string one character at a time to a network name. A call advances its index, hands the
 * request to that network's loader with a callback object, and on some entries moves on to the
 * next position by recursion. The counters, ID rotation indices, native cache and loading dialog
 * are shared by all entry points, so one path changes what the others pick next. initAds must run
 * first: it starts the SDKs, seeds the counters and begins the splash flow.
 */
package app.ads

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.facebook.FacebookSdk
import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.AppPrefs
import com.google.android.gms.internal.ads.NativeAdOptionsParcel
import com.zenlavex.hdvideo.playvideo.ads.AdXAdsHelper
import com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper
import com.videotool.allvideoplayer.hdvideoplayer.R

import appopen.AdxAppOpenCallback
import base.BasePlayerActivity
import callbacks.AdmobBannerCallback
import callbacks.AdxAdCallback
import callbacks.FbBannerCallback
import promo.RemoteMessage
import splash.SplashListener
import startup.InitCompleteListener

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException

/**
 * Keeps all state in JvmField properties, so Java callers and the callback classes read and write
 * the same fields directly; nothing here is synchronized.
 */
object AdDisplayManager {

    /**
     * Counts link-out opportunities for showQurekaAd. The -1 only holds until initAds sets it to
     * key_inter_start_count minus one; a link opens only when the incremented value is a multiple
     * of key_inter_count.
     */
    @JvmField var interCounter = -1
    @JvmField var bannerCounter = 0
    @JvmField var splashShown = false
    /**
     * Holds preloaded native ads of two kinds, nativead.NativeAdItem and Facebook NativeAd.
     * Consumers look only at index 0 and remove it when they use it, so the list works as one FIFO
     * queue shared by native slots and native interstitials.
     */
    @JvmField val nativeAdCache: ArrayList<Any> = ArrayList()
    /**
     * Counts native slots across showNativeAd and showNativeWithFallback. With start count 1 the
     * value begins at 0; with key_native_counter 2 the first slot makes it 1 and is skipped, and
     * the second makes it 2 and shows an ad.
     */
    @JvmField var nativeCounter = -1
    /**
     * Must be set before showRemoteMessage runs down its no-dialog path, which calls it with !!.
     */
    @JvmField var splashListener: SplashListener? = null
    /**
     * initAds creates at most one of these two managers, and only when none exists yet; after that
     * the instance stays for the life of the process.
     */
    @JvmField var adxAppOpenManager: AdXAdsHelper.AppOpenManager? = null
    @JvmField var admobAppOpenManager: AdmobAdsHelper.AppOpenManager? = null
    /**
     * Position in key_network_order for the next app-open attempt. Every caller increments before
     * reading, so -1 means the next call starts at the first character.
     */
    @JvmField var appOpenOrderIndex = -1
    @JvmField var interOrderIndex = -1
    @JvmField var preloadNativeIndex = -1
    @JvmField var nativeOrderIndex = -1
    @JvmField var bannerOrderIndex = -1
    /**
     * Shared by showBackAd and showExitAd, so a back ad and an exit ad move the same position
     * forward.
     */
    @JvmField var backOrderIndex = -1
    /**
     * Never wraps. preloadInterstitial walks forward until it runs past the end of the order and
     * then resets to -1; the back, exit and link-out paths may also reset it.
     */
    @JvmField var preloadOrderIndex = -1
    /**
     * Round-robin index into the '_-_'-separated app-open unit IDs, shared by the AdMob and AdX
     * branches.
     */
    @JvmField var appOpenRotation = -1
    /**
     * One round-robin index for every native ID list (native slots, native interstitials and
     * preloads). Each path wraps it against the length of the list it is reading at that moment.
     */
    @JvmField var nativeIdIndex = -1
    @JvmField var rewardCounter = -1
    /**
     * Round-robin index into the interstitial ID lists, shared by showInterstitial and
     * preloadInterstitial and by all networks.
     */
    @JvmField var interIdIndex = -1
    @JvmField val pendingMap: HashMap<Any?, Any?> = HashMap()
    /**
     * Keyed by an Activity's simple class name. showStartNative removes a key instead of showing
     * an ad, so each entry suppresses exactly one start native.
     */
    @JvmField val skippedActivities: HashMap<String, Any?> = HashMap()
    /**
     * At most one popup exists: showQurekaAd creates it only when the field is null, and the back,
     * exit and preload paths dismiss it and clear the field.
     */
    @JvmField var loadingDialog: LoadingPopup? = null
    /**
     * Loaded from key_skip_extra_interstitial in initAds. showQurekaAd consumes it once: that call
     * closes without opening the link and does not count.
     */
    @JvmField var skipExtraInterstitial = false
    /**
     * Number of native preload requests counted against key_preload_limit. preloadNative raises it
     * before each load.
     */
    @JvmField var preloadedNativeCount = 0
    /**
     * Per-network busy flags. While one is true, preloadInterstitial passes over that network; the
     * code here clears them only on a 'null' entry.
     */
    @JvmField var fbInterPreloading = false
    @JvmField var adxInterPreloading = false
    @JvmField var admobInterPreloading = false

    /**
     * Runs once at startup. It starts both ad SDKs, optionally configures the Facebook SDK, seeds
     * the counters, starts preloads, creates the app-open manager for the first network and then
     * begins the splash. Each path ends in exactly one call among showAppOpenAd, showInterstitial
     * and showRemoteMessage.
     */
    @JvmStatic
    fun initAds(activity: BasePlayerActivity) {
        // MobileAds initialization starts before any load below. Completion is reported to
        // InitCompleteListener, and the loads started here do not wait for it.
        MobileAds.initialize(activity.applicationContext, InitCompleteListener())
        AudienceNetworkAds.initialize(activity)

        // FB config
        val fbAppId = AppPrefs.readString(activity, "key_facebook_app_id", "")
        val fbClientToken = AppPrefs.readString(activity, "key_facebook_app_token", "")
        // Both the app ID and the client token must be non-empty. If either is missing, the
        // Facebook SDK is left unconfigured and only Audience Network is initialized.
        if (fbAppId.isNotEmpty() && fbClientToken.isNotEmpty()) {
            FacebookSdk.setApplicationId(fbAppId)
            FacebookSdk.setClientToken(fbClientToken)
            FacebookSdk.sdkInitialize(activity.applicationContext)
            // An Activity's application context is the Application instance, which is what the
            // cast needs.
            AppEventsLogger.activateApp(activity.applicationContext as Application)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
        }

        // The default is true, so unless the key says otherwise the first link-out opportunity
        // after startup is skipped.
        skipExtraInterstitial = AppPrefs.readBoolean(activity, "key_skip_extra_interstitial", true)

        // Initialize counters
        interCounter = AppPrefs.readInt(activity, "key_inter_start_count", 1) - 1
        // Subtracting one makes the first increment land on the configured start count: the
        // default 1 stores 0 here, and the first slot's increment gives 1.
        nativeCounter = AppPrefs.readInt(activity, "key_native_start_count", 1) - 1

        // With key_is_ad off, preloading and app-open setup are skipped and the flow goes straight
        // to the remote message.
        if (AppPrefs.readBoolean(activity, "key_is_ad", true)) {
            if (AppPrefs.readBoolean(activity, "key_enable_preload", false)) {
                // Preloading starts before the splash ad, so the interstitial and native requests
                // run alongside it.
                preloadInterstitial(activity)
            }
            if (AppPrefs.readBoolean(activity, "key_enable_preload_native", false)) {
                preloadNative(activity)
            }

            // Init app open manager based on network
            val firstNetwork = getNetworkAt(activity, 0)
            // Only the first character of key_network_order decides which app-open manager exists.
            // For FB, Q or an empty or unknown order, the else branch prefers the AdMob unit and
            // falls back to AdX only when the AdMob ID is empty and key_in_app_open is on.
            when {
                firstNetwork.equals("ADMOB", ignoreCase = true) -> {
                    val hasId = !AppPrefs.readString(activity, "key_ads_ga_app_open", "").isEmpty()
                    if (AppPrefs.readBoolean(activity, "key_in_app_open", false) && hasId) {
                        // The null check keeps an existing manager when initAds runs again.
                        if (admobAppOpenManager == null) admobAppOpenManager = AdmobAdsHelper.AppOpenManager(activity)
                    }
                }
                firstNetwork.equals("ADX", ignoreCase = true) -> {
                    val hasId = !AppPrefs.readString(activity, "key_ads_adx_app_open", "").isEmpty()
                    if (AppPrefs.readBoolean(activity, "key_in_app_open", false) && hasId) {
                        if (adxAppOpenManager == null) adxAppOpenManager = AdXAdsHelper.AppOpenManager(activity)
                    }
                }
                else -> {
                    val hasId = !AppPrefs.readString(activity, "key_ads_ga_app_open", "").isEmpty()
                    if (AppPrefs.readBoolean(activity, "key_in_app_open", false) && hasId) {
                        if (admobAppOpenManager == null) admobAppOpenManager = AdmobAdsHelper.AppOpenManager(activity)
                    } else {
                        val hasAdxId = !AppPrefs.readString(activity, "key_ads_adx_app_open", "").isEmpty()
                        if (AppPrefs.readBoolean(activity, "key_in_app_open", false) && hasAdxId) {
                            if (adxAppOpenManager == null) adxAppOpenManager = AdXAdsHelper.AppOpenManager(activity)
                        }
                    }
                }
            }

            // Show splash ad content
            if (AppPrefs.readBoolean(activity, "key_is_splash_ad_enable", true)) {
                // key_is_splash_appopen picks the splash format. Either call advances its own
                // order index, so the splash uses up the first network position of that kind.
                if (AppPrefs.readBoolean(activity, "key_is_splash_appopen", false)) {
                    showAppOpenAd(activity)
                } else {
                    showInterstitial(activity)
                }
            } else {
                showRemoteMessage(activity)
            }
        } else {
            showRemoteMessage(activity)
        }
    }

    /**
     * Tries the network at the next app-open position. With key_is_continue_order on, the index
     * wraps: for order "ax" successive calls see 0, 1, 0. With it off, the third call gets an
     * empty string and ends in showRemoteMessage. A 'Q' entry moves on to the next position unless
     * it is the last one, in which case showRemoteMessage runs.
     */
    @JvmStatic
    fun showAppOpenAd(activity: Context) {
        appOpenOrderIndex++
        if (AppPrefs.readBoolean(activity, "key_is_continue_order", true) && appOpenOrderIndex >= getNetworkCount(activity)) {
            appOpenOrderIndex = 0
        }
        val network = getNetworkAt(activity, appOpenOrderIndex)
        when {
            // getNetworkAt returns 'null' for an unset order or an unrecognized character.
            // Resetting the index makes the next call start from the beginning.
            network.equals("null", ignoreCase = true) -> {
                appOpenOrderIndex = -1
                showRemoteMessage(activity)
            }
            // An empty name means the index ran past the end. The index is kept, so later calls
            // land here too until something resets it.
            network.isEmpty() -> showRemoteMessage(activity)
            network.equals("ADMOB", ignoreCase = true) -> {
                // AppOpenStepCallback is the outcome handler and AppOpenFallbackCallback wraps it
                // as the load callback. With an empty ID list the handler's onAdFailed is called
                // directly and nothing is loaded.
                val cb = AppOpenStepCallback(activity, 4)
                val loadCallback = AppOpenFallbackCallback(1, activity, cb)
                val ids = AppPrefs.readString(activity, "key_ads_ga_app_open", "")
                if (ids.isEmpty()) {
                    cb.onAdFailed()
                } else {
                    // IDs are joined with '_-_', and dropLastWhile strips trailing empty pieces,
                    // so 'a_-_b_-_' gives [a, b]. The rotation then runs -1 to 0 (a), then 1 (b),
                    // then 2, which wraps to 0 (a).
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    appOpenRotation++
                    if (appOpenRotation >= arr.size) appOpenRotation = 0
                    AppOpenAd.load(activity, arr[appOpenRotation], p6.AdRequest(p6.AdRequestBuilder(0)), loadCallback)
                }
            }
            network.equals("ADX", ignoreCase = true) -> {
                // The AdX branch uses the same load call as AdMob, with its own ID key and its own
                // callbacks.
                val cb = AdxAppOpenCallback(activity, 0)
                val loadCallback = AppOpenFallbackCallback(0, activity, cb)
                val ids = AppPrefs.readString(activity, "key_ads_adx_app_open", "")
                if (ids.isEmpty()) {
                    cb.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    appOpenRotation++
                    if (appOpenRotation >= arr.size) appOpenRotation = 0
                    AppOpenAd.load(activity, arr[appOpenRotation], p6.AdRequest(p6.AdRequestBuilder(0)), loadCallback)
                }
            }
            // For FB, an interstitial is loaded in place of an app-open ad, with an app-open step
            // callback as its handler.
            network.equals("FB", ignoreCase = true) -> FbAdsHelper.preloadInterstitial(activity, AppOpenStepCallback(activity, 5))
            else -> if (appOpenOrderIndex < getNetworkCount(activity) - 1) showAppOpenAd(activity) else showRemoteMessage(activity)
        }
    }

    /**
     * Same position scheme as showAppOpenAd, over interOrderIndex. For AdMob and AdX,
     * key_is_native_inter chooses between a full-screen native ad shown in an AdContainerCallback
     * and a regular interstitial. A 'Q' entry moves on to the next position; at the last position
     * showRemoteMessage runs instead.
     */
    @JvmStatic
    fun showInterstitial(activity: BasePlayerActivity) {
        interOrderIndex++
        if (AppPrefs.readBoolean(activity, "key_is_continue_order", true) && interOrderIndex >= getNetworkCount(activity)) {
            interOrderIndex = 0
        }
        val network = getNetworkAt(activity, interOrderIndex)
        when {
            network.equals("null", ignoreCase = true) -> {
                interOrderIndex = -1
                showRemoteMessage(activity)
            }
            network.isEmpty() -> showRemoteMessage(activity)
            network.equals("ADMOB", ignoreCase = true) -> {
                // This handler is the outcome handler passed down to every loader and listener in
                // this branch; it receives onAdFailed whenever no ad can be requested.
                val handler = AdmobFallbackCallback(activity, 3)
                if (AppPrefs.readBoolean(activity, "key_is_native_inter", false)) {
                    // The container is shown before any ad exists. The cached or loaded native ad
                    // is placed into it afterwards, through showAdLayout or DelayedShowRunnable.
                    val nativeCb = AdContainerCallback(activity, handler)
                    nativeCb.show()
                    // A cached AdMob/AdX item at the head is used and removed from the shared
                    // queue, so the native slots no longer get it. A Facebook NativeAd at the head
                    // is not used here, and a live load runs instead.
                    if (nativeAdCache.isNotEmpty() && nativeAdCache[0] is nativead.NativeAdItem) {
                        val ad = nativeAdCache.removeAt(0) as nativead.NativeAdItem
                        val cont = activity.layoutInflater.inflate(R.layout.ads_inter_unified, null) as RelativeLayout
                        AdmobAdsHelper.populateNativeAdView(ad, cont.findViewById<NativeAdView>(R.id.ad_view))
                        // With the popup enabled, the ad is placed after key_popup_delay
                        // milliseconds (1500 by default) on the main looper; otherwise it is
                        // placed at once.
                        if (AppPrefs.readBoolean(activity, "key_show_loading_popup", true)) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                DelayedShowRunnable(nativeCb, cont, 3),
                                AppPrefs.readInt(activity, "key_popup_delay", 1500).toLong()
                            )
                        } else {
                            nativeCb.showAdLayout(cont)
                        }
                    } else {
                        val ids = AppPrefs.readString(activity, "key_ads_ga_native_inter", "")
                        if (!ids.isEmpty()) {
                            val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            // Native-interstitial loads advance the same nativeIdIndex as native
                            // slots and preloads.
                            nativeIdIndex++
                            if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                            val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                            // The video is set to start unmuted, with custom controls requested.
                            val videoOptionsBuilder = z2.VideoOptionsBuilder()
                            videoOptionsBuilder.startMuted = false
                            videoOptionsBuilder.customControlsRequested = true
                            val videoOptions = p6.VideoOptions(videoOptionsBuilder)
                            // Setting options through the remote builder can throw
                            // RemoteException. The exception is logged and the load still goes
                            // ahead.
                            try {
                                loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, v6.VideoOptionsParcel(videoOptions), false, 3, 0, false))
                            } catch (e: RemoteException) {
                                x6.Logger.warn("Failed to specify native ad options", e)
                            }
                            // NativeInterstitialInflater receives the loaded ad together with the
                            // container; the fail listener gets both the container and the
                            // handler.
                            loader.forNativeAd(NativeInterstitialInflater(activity, nativeCb, 1))
                            loader.withFailedListener(InterstitialFailListener(nativeCb, handler, 3))
                            loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                        } else {
                            // With no native-interstitial ids the empty dialog goes, the fallback
                            // runs and nothing else is started.
                            nativeCb.dismiss()
                            handler.onAdFailed()
                            return
                        }
                    }
                } else {
                    val ids = AppPrefs.readString(activity, "key_ads_ga_interstitial", "")
                    if (!ids.isEmpty()) {
                        val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Because interIdIndex is shared with preloadInterstitial, shows and
                        // preloads take turns through the ID list.
                        interIdIndex++
                        if (interIdIndex >= arr.size) interIdIndex = 0
                        y6.InterstitialAdLoader.a(activity, arr[interIdIndex],
                            p6.AdRequest(p6.AdRequestBuilder(0)),
                            InterstitialLoadListener(3, activity, handler))
                    } else {
                        handler.onAdFailed()
                    }
                }
            }
            network.equals("ADX", ignoreCase = true) -> {
                // Mirrors the AdMob branch, with AdX keys, AdXAdsHelper and AdxFallbackCallback.
                val cb = AdxFallbackCallback(activity, 3)
                if (AppPrefs.readBoolean(activity, "key_is_native_inter", false)) {
                    val nativeCb = AdContainerCallback(activity, cb)
                    nativeCb.show()
                    if (nativeAdCache.isNotEmpty() && nativeAdCache[0] is nativead.NativeAdItem) {
                        val ad = nativeAdCache.removeAt(0) as nativead.NativeAdItem
                        val cont = activity.layoutInflater.inflate(R.layout.ads_inter_unified, null) as RelativeLayout
                        AdXAdsHelper.populateNativeAdView(ad, cont.findViewById<NativeAdView>(R.id.ad_view))
                        if (AppPrefs.readBoolean(activity, "key_show_loading_popup", true)) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                DelayedShowRunnable(nativeCb, cont, 1),
                                AppPrefs.readInt(activity, "key_popup_delay", 1500).toLong()
                            )
                        } else {
                            nativeCb.showAdLayout(cont)
                        }
                    } else {
                        val ids = AppPrefs.readString(activity, "key_ads_adx_native_inter", "")
                        if (!ids.isEmpty()) {
                            val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            nativeIdIndex++
                            if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                            val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                            val videoOptionsBuilder = z2.VideoOptionsBuilder()
                            videoOptionsBuilder.startMuted = false
                            videoOptionsBuilder.customControlsRequested = true
                            val videoOptions = p6.VideoOptions(videoOptionsBuilder)
                            try {
                                loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, v6.VideoOptionsParcel(videoOptions), false, 3, 0, false))
                            } catch (e: RemoteException) {
                                x6.Logger.warn("Failed to specify native ad options", e)
                            }
                            // The AdX native result goes to an AdxAdCallback that holds the
                            // container; failures go to the same fail-listener class as AdMob,
                            // with a different integer.
                            loader.forNativeAd(AdxAdCallback(24, activity, nativeCb))
                            loader.withFailedListener(InterstitialFailListener(nativeCb, cb, 1))
                            loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                        } else {
                            nativeCb.dismiss()
                            cb.onAdFailed()
                            return
                        }
                    }
                } else {
                    val ids = AppPrefs.readString(activity, "key_ads_adx_interstitial", "")
                    if (!ids.isEmpty()) {
                        val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        interIdIndex++
                        if (interIdIndex >= arr.size) interIdIndex = 0
                        y6.InterstitialAdLoader.a(activity, arr[interIdIndex],
                            p6.AdRequest(p6.AdRequestBuilder(0)),
                            InterstitialLoadListener(1, activity, cb))
                    } else {
                        cb.onAdFailed()
                    }
                }
            }
            network.equals("FB", ignoreCase = true) -> {
                // FB has no native-interstitial mode here. It goes through
                // FbAdsHelper.preloadInterstitial with an AdmobFallbackCallback as handler.
                FbAdsHelper.preloadInterstitial(activity, AdmobFallbackCallback(activity, 4))
            }
            else -> if (interOrderIndex < getNetworkCount(activity) - 1) showInterstitial(activity) else showRemoteMessage(activity)
        }
    }

    /**
     * Puts a banner into viewGroup for the network at the next banner position. The first call
     * wraps the group's content in a ViewStub inflated from ads_banner_container and loads into
     * the inflated view. Later calls find that view and reset its size to full width by _60sdp,
     * undoing an earlier collapse to 0x0. An empty ID collapses the slot and reports failure; with
     * ads switched off the slot collapses without a callback.
     */
    @JvmStatic
    fun showBanner(activity: BasePlayerActivity, viewGroup: ViewGroup) {
        var container = viewGroup
        // The stub and its inflated layout share container_native_banner as ID, so this lookup
        // tells whether the wrapper was already built.
        if (container.findViewById<View>(R.id.container_native_banner) == null) {
            val stub = ViewStub(activity)
            stub.id = R.id.container_native_banner
            stub.inflatedId = R.id.container_native_banner
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // All existing children are removed first, so whatever the group held is replaced by
            // the stub.
            container.removeAllViews()
            container.addView(stub, params)
            val bannerStub = container.findViewById<ViewStub>(R.id.container_native_banner)
            bannerStub.layoutResource = R.layout.ads_banner_container
            container = bannerStub.inflate().findViewById(R.id.container_native_banner)
        } else {
            // Width -1 is MATCH_PARENT. In this branch container remains the outer group, and only
            // the inner CardView is resized.
            resize(container.findViewById<CardView>(R.id.container_native_banner), -1, activity.resources.getDimension(R.dimen._60sdp).toInt())
        }

        // Uses the same wrap and stop rule as the other order indices; a 'null' or empty entry
        // just clears the container.
        bannerOrderIndex++
        if (AppPrefs.readBoolean(activity, "key_is_continue_order", true) && bannerOrderIndex >= getNetworkCount(activity)) {
            bannerOrderIndex = 0
        }
        val network = getNetworkAt(activity, bannerOrderIndex)
        when {
            network.equals("null", ignoreCase = true) -> {
                bannerOrderIndex = -1
                container.removeAllViews()
            }
            network.isEmpty() -> {
                container.removeAllViews()
            }
            network.equals("ADMOB", ignoreCase = true) -> {
                val cb = AdmobBannerCallback(25, activity, container)
                // With key_is_ad off the slot collapses without calling the callback; an empty ID
                // also collapses it and then calls onAdFailed.
                if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
                    container.removeAllViews()
                    resize(container, 0, 0)
                } else {
                    val id = AppPrefs.readString(activity, "key_ads_ga_banner", "")
                    if (id.isEmpty()) {
                        container.removeAllViews()
                        resize(container, 0, 0)
                        cb.onAdFailed()
                    } else {
                        val banner = AdView(activity)
                        banner.id = R.id.ad_unit
                        // The width is passed in dp: 1080 px at density 2.75 gives 392.7, which is
                        // truncated to 392.
                        val adSize = activity.windowManager.defaultDisplay.let { display ->
                            val dm = DisplayMetrics()
                            display.getMetrics(dm)
                            val density = dm.density
                            p6.BannerAdSize.a(activity, (dm.widthPixels / density).toInt())
                        }
                        banner.adSize = adSize
                        banner.adUnitId = id
                        // BannerAdListener holds the container, the view and the callback; the
                        // banner view is not added to the container at this point.
                        banner.adListener = BannerAdListener(container, banner, cb, 1)
                        banner.loadAd(p6.AdRequest(p6.AdRequestBuilder(0)))
                    }
                }
            }
            network.equals("ADX", ignoreCase = true) -> {
                val cb = AdxAdCallback(23, activity, container)
                if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
                    container.removeAllViews()
                    resize(container, 0, 0)
                } else {
                    val id = AppPrefs.readString(activity, "key_ads_adx_banner", "")
                    if (id.isEmpty()) {
                        container.removeAllViews()
                        resize(container, 0, 0)
                        cb.onAdFailed()
                    } else {
                        val banner = AdView(activity)
                        banner.id = R.id.ad_unit
                        val adSize = activity.windowManager.defaultDisplay.let { display ->
                            val dm = DisplayMetrics()
                            display.getMetrics(dm)
                            val density = dm.density
                            p6.BannerAdSize.a(activity, (dm.widthPixels / density).toInt())
                        }
                        banner.adSize = adSize
                        banner.adUnitId = id
                        // Same listener class as the AdMob branch, with the AdX callback and a
                        // different integer.
                        banner.adListener = BannerAdListener(container, banner, cb, 0)
                        banner.loadAd(p6.AdRequest(p6.AdRequestBuilder(0)))
                    }
                }
            }
            network.equals("FB", ignoreCase = true) -> {
                val cb = FbBannerCallback(23, activity, container)
                if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
                    container.removeAllViews()
                    resize(container, 0, 0)
                } else {
                    val id = AppPrefs.readString(activity, "key_fb_id_banner", "")
                    if (id.isEmpty()) {
                        container.removeAllViews()
                        resize(container, 0, 0)
                        cb.onAdFailed()
                    } else {
                        // The Facebook banner uses a fixed 50dp-high size, not the width-based
                        // size used for AdMob and AdX.
                        val banner = com.facebook.ads.AdView(activity, id, AdSize.BANNER_HEIGHT_50)
                        banner.id = R.id.ad_unit
                        // The listener is attached through the load config; FbBannerListener gets
                        // the callback, the container and the view.
                        banner.loadAd(banner.buildLoadAdConfig()
                            .withAdListener(FbBannerListener(cb, container, banner))
                            .build())
                    }
                }
            }
            else -> if (bannerOrderIndex < getNetworkCount(activity) - 1) showBanner(activity, container) else container.removeAllViews()
        }
    }

    // Keeps the parent's own LayoutParams type: in a list row the slot sits in a CardView, a FrameLayout.
    private fun resize(view: View, width: Int, height: Int) {
        // The existing LayoutParams object is changed in place and then reassigned, which triggers
        // a layout request. The view must already have LayoutParams.
        view.layoutParams = view.layoutParams.apply { this.width = width; this.height = height }
    }

    /**
     * Builds a native slot in viewGroup when the group has no ad_unit view yet or key_reload_back
     * is on. Without native preloading it hands off to showNativeWithFallback. With preloading it
     * uses the head of nativeAdCache; when the cache is empty it restarts the preload order and
     * loads a live ad. The type of the cached head decides between the AdX-helper binding and the
     * Facebook layouts.
     */
    @JvmStatic
    fun showNativeAd(activity: BasePlayerActivity, viewGroup: ViewGroup, isLarge: Boolean) {
        if (viewGroup.findViewById<View>(R.id.ad_unit) == null || AppPrefs.readBoolean(activity, "key_reload_back", false)) {
            // An empty network order hides the whole group, and nothing is built.
            if (AppPrefs.readString(activity, "key_network_order", "").isEmpty()) {
                viewGroup.visibility = View.GONE
            } else {
                val stub = ViewStub(activity)
                stub.id = R.id.container_native_banner
                stub.inflatedId = R.id.container_native_banner
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                viewGroup.removeAllViews()
                viewGroup.addView(stub, params)
                val nativeStub = viewGroup.findViewById<ViewStub>(R.id.container_native_banner)
                // isLarge picks the larger container layout; the same flag later picks the large
                // or item ad layout.
                nativeStub.layoutResource = if (isLarge) R.layout.ads_native_container_view else R.layout.ads_native_container_item
                val nativeHolder = nativeStub.inflate().findViewById<ViewGroup>(R.id.container_native_banner)
                nativeHolder.visibility = View.VISIBLE

                // A holder passed on from here matches its own ID in findViewById, so
                // showNativeWithFallback uses it directly and builds no second stub.
                if (!AppPrefs.readBoolean(activity, "key_enable_preload_native", false)) {
                    showNativeWithFallback(activity, nativeHolder, isLarge)
                } else {
                    val cached = nativeAdCache
                    if (cached.isEmpty()) {
                        // Resetting to -1 makes the refill start from the first network before the
                        // live load runs.
                        preloadNativeIndex = -1
                        preloadNative(activity)
                        showNativeWithFallback(activity, nativeHolder, isLarge)
                    } else {
                        // Only the cache path counts here. The live path counts in
                        // showNativeWithFallback, so each slot is counted once.
                        nativeCounter++
                        if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
                            nativeHolder.visibility = View.GONE
                        } else {
                            val limit = AppPrefs.readInt(activity, "key_native_counter", 1)
                            // A limit of 0 hides every slot. With limit 3 and counter values 1, 2,
                            // 3, only the third shows an ad; the others show a banner or stay
                            // hidden, depending on key_banner_fill_on_native.
                            if (limit == 0) {
                                nativeHolder.visibility = View.GONE
                            } else if (nativeCounter % limit != 0) {
                                if (AppPrefs.readBoolean(activity, "key_banner_fill_on_native", false)) {
                                    showBanner(activity, nativeHolder)
                                } else {
                                    nativeHolder.visibility = View.GONE
                                }
                            } else {
                                // The head's type is checked before it is consumed. A head of any
                                // other type leaves the holder visible and empty.
                                if (cached[0] is nativead.NativeAdItem) {
                                    val cb = AdmobFallbackCallback(activity, 0)
                                    if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
                                        nativeHolder.visibility = View.GONE
                                    } else if (!AppPrefs.readBoolean(activity, "key_enable_preload_native", false)) {
                                        val ids = AppPrefs.readString(activity, "key_ads_adx_native", "")
                                        if (ids.isEmpty()) {
                                            cb.onAdFailed()
                                        } else {
                                            val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            nativeIdIndex++
                                            if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                                            val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                                            loader.forNativeAd(NativeAdInflater(isLarge, activity, nativeHolder, cb, 1))
                                            loader.withFailedListener(NativeFailListener(cb, 2))
                                            try {
                                                loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, null,
                                                    false, 0, 0, false))
                                            } catch (e: RemoteException) {
                                                x6.Logger.warn("Failed to specify native ad options", e)
                                            }
                                            loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                                        }
                                    } else if (cached.isNotEmpty()) {
                                        // removeAt(0) consumes the ad, so it is shown only once;
                                        // the cast matches the is-check above.
                                        val ad = cached.removeAt(0) as nativead.NativeAdItem
                                        val cont = activity.layoutInflater.inflate(
                                            if (isLarge) R.layout.ads_unified else R.layout.ads_unified_item, null
                                        ) as LinearLayout
                                        // AdXAdsHelper.populateNativeAdView binds the item
                                        // whichever network loaded it. The result is added at full
                                        // width and wrapped height, and the callback is then told
                                        // the ad completed.
                                        AdXAdsHelper.populateNativeAdView(ad, cont.findViewById<NativeAdView>(R.id.ad_view))
                                        nativeHolder.removeAllViews()
                                        nativeHolder.addView(cont, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                        cb.onAdCompleted()
                                    } else {
                                        nativeHolder.visibility = View.GONE
                                    }
                                } else if (cached[0] is NativeAd) {
                                    val cb = AdxFallbackCallback(activity, 1)
                                    if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
                                        nativeHolder.visibility = View.GONE
                                    } else if (!AppPrefs.readBoolean(activity, "key_enable_preload_native", false)) {
                                        val ids = AppPrefs.readString(activity, "key_fb_id_native", "")
                                        if (ids.isEmpty()) {
                                            cb.onAdFailed()
                                        } else {
                                            val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                            nativeIdIndex++
                                            if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                                            val ad = NativeAd(activity, arr[nativeIdIndex])
                                            ad.loadAd(ad.buildLoadAdConfig()
                                                .withAdListener(FbNativeListener(cb, isLarge, activity, ad, nativeHolder, 1))
                                                .build())
                                        }
                                    } else if (cached.isNotEmpty()) {
                                        val ad = cached.removeAt(0) as NativeAd
                                        // Facebook ads use their own layouts: large ones are bound
                                        // with bindNativeAd and small ones with
                                        // bindNativeAdLayout.
                                        val cont = if (isLarge) {
                                            activity.layoutInflater.inflate(R.layout.ads_unified_facebook, null) as LinearLayout
                                        } else {
                                            activity.layoutInflater.inflate(R.layout.ads_unified_facebook_item, null) as LinearLayout
                                        }
                                        if (isLarge) {
                                            FbAdsHelper.bindNativeAd(ad, activity, cont)
                                        } else {
                                            FbAdsHelper.bindNativeAdLayout(ad, activity, cont)
                                        }
                                        nativeHolder.removeAllViews()
                                        nativeHolder.addView(cont, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                                        cb.onAdCompleted()
                                    } else {
                                        nativeHolder.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads a fresh native ad for the network at the next native position into parent, building
     * the stub wrapper only when parent is not already the holder. The slot is hidden when ads are
     * off, the order is empty, the limit is 0 or the entry is empty. Otherwise the counter decides
     * between loading an ad and the banner-or-hide fallback, and a 'Q' entry moves on to the next
     * position.
     */
    @JvmStatic
    fun showNativeWithFallback(activity: BasePlayerActivity, parent: ViewGroup, isLarge: Boolean) {
        var nativeHolder = parent
        if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
            parent.visibility = View.GONE
            return
        }
        if (AppPrefs.readString(activity, "key_network_order", "").isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        // A holder passed on from showNativeAd matches this lookup itself, so it is used as is.
        if (parent.findViewById<View>(R.id.container_native_banner) == null) {
            val stub = ViewStub(activity)
            stub.id = R.id.container_native_banner
            stub.inflatedId = R.id.container_native_banner
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            parent.removeAllViews()
            parent.addView(stub, params)
            val nativeStub = parent.findViewById<ViewStub>(R.id.container_native_banner)
            nativeStub.layoutResource = if (isLarge) R.layout.ads_native_container_view else R.layout.ads_native_container_item
            nativeHolder = nativeStub.inflate().findViewById(R.id.container_native_banner)
        }

        nativeOrderIndex++
        if (AppPrefs.readBoolean(activity, "key_is_continue_order", true) && nativeOrderIndex >= getNetworkCount(activity)) {
            nativeOrderIndex = 0
        }
        nativeHolder.visibility = View.VISIBLE
        val network = getNetworkAt(activity, nativeOrderIndex)

        // Since an empty order already returned above, 'null' here can only come from an
        // unrecognized character. The holder stays visible and the index is kept.
        if (network.equals("null", ignoreCase = true)) return

        // The ad switch is checked again here, after the index has moved.
        if (!AppPrefs.readBoolean(activity, "key_is_ad", true) || network.isEmpty()) {
            nativeHolder.visibility = View.GONE
            nativeOrderIndex = -1
            return
        }

        // Like the other paths, this one treats a limit of 0 as 'never show'; it also restarts the
        // order.
        val limit = AppPrefs.readInt(activity, "key_native_counter", 1)
        if (limit == 0) {
            nativeHolder.visibility = View.GONE
            nativeOrderIndex = -1
            return
        }

        // Example with key_native_counter 2 and a counter of 0: this call makes it 1 and takes the
        // fallback below, and the next call makes it 2 and loads an ad.
        nativeCounter++
        if (nativeCounter % limit != 0) {
            // Without continuous order a skipped slot restarts the order, so the next shown ad
            // comes from the first network.
            if (!AppPrefs.readBoolean(activity, "key_is_continue_order", true)) {
                nativeOrderIndex = -1
            }
            if (AppPrefs.readBoolean(activity, "key_banner_fill_on_native", false)) {
                showBanner(activity, nativeHolder)
            } else {
                nativeHolder.visibility = View.GONE
            }
            return
        }

        nativeHolder.visibility = View.VISIBLE
        // Each network gets a NativeAdCallback bound to this holder, with a different integer per
        // network. An empty ID list reports failure at once instead of loading.
        when {
            network.equals("ADMOB", ignoreCase = true) -> {
                val cb = NativeAdCallback(activity, nativeHolder, isLarge, 0)
                val ids = AppPrefs.readString(activity, "key_ads_ga_native", "")
                if (ids.isEmpty()) {
                    cb.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    nativeIdIndex++
                    if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                    val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                    loader.forNativeAd(NativeAdInflater(isLarge, activity, nativeHolder, cb, 2))
                    loader.withFailedListener(NativeFailListener(cb, 4))
                    try {
                        loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false))
                    } catch (e: RemoteException) {
                        x6.Logger.warn("Failed to specify native ad options", e)
                    }
                    loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                }
            }
            network.equals("ADX", ignoreCase = true) -> {
                nativeHolder.visibility = View.VISIBLE
                val cb = NativeAdCallback(activity, nativeHolder, isLarge, 1)
                val ids = AppPrefs.readString(activity, "key_ads_adx_native", "")
                if (ids.isEmpty()) {
                    cb.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    nativeIdIndex++
                    if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                    val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                    loader.forNativeAd(NativeAdInflater(isLarge, activity, nativeHolder, cb, 0))
                    loader.withFailedListener(NativeFailListener(cb, 1))
                    try {
                        loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false))
                    } catch (e: RemoteException) {
                        x6.Logger.warn("Failed to specify native ad options", e)
                    }
                    loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                }
            }
            network.equals("FB", ignoreCase = true) -> {
                val cb = NativeAdCallback(activity, nativeHolder, isLarge, 2)
                val ids = AppPrefs.readString(activity, "key_fb_id_native", "")
                if (ids.isEmpty()) {
                    cb.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    nativeIdIndex++
                    if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                    val ad = NativeAd(activity, arr[nativeIdIndex])
                    ad.loadAd(ad.buildLoadAdConfig()
                        .withAdListener(FbNativeListener(cb, isLarge, activity, ad, nativeHolder, 0))
                        .build())
                }
            }
            else -> if (nativeOrderIndex < getNetworkCount(activity) - 1) showNativeWithFallback(activity, nativeHolder, isLarge) else nativeHolder.visibility = View.GONE
        }
    }

    /**
     * Walks key_network_order from preloadOrderIndex and requests one interstitial from the first
     * network that is not busy. Networks whose preloading flag is set, and 'Q' entries, are passed
     * over by recursing to the next position. When the helper already holds an ad, the handler
     * gets onAdReady without a new request; when a load is already running, it gets onAdFailed.
     */
    @JvmStatic
    fun preloadInterstitial(activity: BasePlayerActivity) {
        // No wrap is applied here: the walk ends when getNetworkAt returns an empty string past
        // the end, which resets the index.
        preloadOrderIndex++
        val network = getNetworkAt(activity, preloadOrderIndex)
        when {
            // A 'null' entry (empty order or unknown character) also clears every preloading flag
            // and drops the loading dialog reference.
            network.equals("null", ignoreCase = true) -> {
                preloadOrderIndex = -1
                admobInterPreloading = false
                adxInterPreloading = false
                fbInterPreloading = false
                loadingDialog = null
            }
            network.isEmpty() -> {
                preloadOrderIndex = -1
            }
            network.equals("ADMOB", ignoreCase = true) -> {
                if (admobInterPreloading) {
                    preloadInterstitial(activity)
                } else {
                    val handler = AdmobFallbackCallback(activity, 1)
                    if (!AdmobAdsHelper.interstitialLoading) {
                        if (AdmobAdsHelper.preloadedInterstitial != null) {
                            handler.onAdReady()
                        } else {
                            val ids = AppPrefs.readString(activity, "key_ads_ga_interstitial", "")
                            if (!ids.isEmpty()) {
                                val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                interIdIndex++
                                if (interIdIndex >= arr.size) interIdIndex = 0
                                // The loading flag is set before the request, so a second call
                                // during the load goes to onAdFailed instead of starting another
                                // request.
                                AdmobAdsHelper.interstitialLoading = true
                                // Preload requests use the application context rather than the
                                // activity.
                                y6.InterstitialAdLoader.a(activity.applicationContext, arr[interIdIndex],
                                    p6.AdRequest(p6.AdRequestBuilder(0)),
                                    AppOpenLoadListener(handler, 1))
                            } else {
                                handler.onAdFailed()
                            }
                        }
                    } else {
                        handler.onAdFailed()
                    }
                }
            }
            network.equals("ADX", ignoreCase = true) -> {
                if (adxInterPreloading) {
                    preloadInterstitial(activity)
                } else {
                    val cb = AdxFallbackCallback(activity, 2)
                    if (!AdXAdsHelper.interstitialLoading) {
                        if (AdXAdsHelper.preloadedInterstitial != null) {
                            cb.onAdReady()
                        } else {
                            val ids = AppPrefs.readString(activity, "key_ads_adx_interstitial", "")
                            if (!ids.isEmpty()) {
                                val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                interIdIndex++
                                if (interIdIndex >= arr.size) interIdIndex = 0
                                AdXAdsHelper.interstitialLoading = true
                                // AppOpenLoadListener is used here as the interstitial load
                                // listener, with the AdX handler and integer 0.
                                y6.InterstitialAdLoader.a(activity.applicationContext, arr[interIdIndex],
                                    p6.AdRequest(p6.AdRequestBuilder(0)),
                                    AppOpenLoadListener(cb, 0))
                            } else {
                                cb.onAdFailed()
                            }
                        }
                    } else {
                        cb.onAdFailed()
                    }
                }
            }
            network.equals("FB", ignoreCase = true) -> {
                if (fbInterPreloading) {
                    preloadInterstitial(activity)
                } else {
                    val handler = AdmobFallbackCallback(activity, 2)
                    // FbAdsHelper.interstitialLoading is set before loadAd and guards against a second
                    // overlapping FB load.
                    if (!FbAdsHelper.interstitialLoading) {
                        if (FbAdsHelper.interstitialAd != null) {
                            handler.onAdReady()
                        } else {
                            val ids = AppPrefs.readString(activity, "key_fb_id_interstitial", "")
                            if (!ids.isEmpty()) {
                                val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                interIdIndex++
                                if (interIdIndex >= arr.size) interIdIndex = 0
                                // Set before InterstitialAd is created, so an overlapping call
                                // sees the flag even if creation or loadAd runs long.
                                FbAdsHelper.interstitialLoading = true
                                val ad = InterstitialAd(activity, arr[interIdIndex])
                                ad.loadAd(ad.buildLoadAdConfig()
                                    .withAdListener(FbInterListener(handler, ad, 2))
                                    .build())
                            } else {
                                handler.onAdFailed()
                            }
                        }
                    } else {
                        handler.onAdFailed()
                    }
                }
            }
            else -> preloadInterstitial(activity)
        }
    }

    /**
     * Requests one native ad for the cache from the network at the next preload position, while
     * the counted requests stay below key_preload_limit. It does nothing when preloading is off,
     * the entry is 'null', ads are off, the limit is reached or the entry is empty. A 'Q' entry
     * moves on to the next position unless it is the last.
     */
    @JvmStatic
    fun preloadNative(activity: BasePlayerActivity) {
        if (!AppPrefs.readBoolean(activity, "key_enable_preload_native", false)) return
        preloadNativeIndex++
        if (AppPrefs.readBoolean(activity, "key_is_continue_order", true) && preloadNativeIndex >= getNetworkCount(activity)) {
            preloadNativeIndex = 0
        }
        val network = getNetworkAt(activity, preloadNativeIndex)
        // The index has already moved when this returns, so the next call tries the following
        // position.
        if (network.equals("null", ignoreCase = true) || !AppPrefs.readBoolean(activity, "key_is_ad", true)) return

        // With the default limit of 2, a call made while two requests are counted returns here;
        // without continuous order the index also restarts.
        if (preloadedNativeCount >= AppPrefs.readInt(activity, "key_preload_limit", 2)) {
            if (!AppPrefs.readBoolean(activity, "key_is_continue_order", true)) preloadNativeIndex = -1
            return
        }
        // An empty entry, meaning past the end without continuous order, stops the walk but keeps
        // the index, so later calls return here too.
        if (network.isEmpty()) return

        when {
            network.equals("ADMOB", ignoreCase = true) -> {
                // The AdMob preload is paired with an AdxFallbackCallback handler. The handler
                // pairing of the three networks differs from other methods, so it must not be
                // copied from them.
                val handler = AdxFallbackCallback(activity, 4)
                val ids = AppPrefs.readString(activity, "key_ads_ga_native", "")
                if (ids.isEmpty()) {
                    handler.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    nativeIdIndex++
                    if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                    // The count is raised before the load result is known; the load and fail
                    // callbacks lower it again.
                    preloadedNativeCount++
                    val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                    // The ad listener and the fail listener share this handler; per the comment
                    // above, each one lowers the counted requests again.
                    loader.forNativeAd(PreloadAdListener(1, activity, handler))
                    loader.withFailedListener(NativeFailListener(handler, 3))
                    try {
                        loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false))
                    } catch (e: RemoteException) {
                        x6.Logger.warn("Failed to specify native ad options", e)
                    }
                    loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                }
            }
            network.equals("ADX", ignoreCase = true) -> {
                val handler = AdmobFallbackCallback(activity, 5)
                val ids = AppPrefs.readString(activity, "key_ads_adx_native", "")
                if (ids.isEmpty()) {
                    handler.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    nativeIdIndex++
                    if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                    preloadedNativeCount++
                    val loader = p6.NativeAdLoaderBuilder(activity, arr[nativeIdIndex])
                    loader.forNativeAd(PreloadAdListener(0, activity, handler))
                    loader.withFailedListener(NativeFailListener(handler, 0))
                    try {
                        loader.remote.setNativeOptions(NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false))
                    } catch (e: RemoteException) {
                        x6.Logger.warn("Failed to specify native ad options", e)
                    }
                    loader.build().load(p6.AdRequest(p6.AdRequestBuilder(0)))
                }
            }
            network.equals("FB", ignoreCase = true) -> {
                val handler = AdxFallbackCallback(activity, 0)
                val ids = AppPrefs.readString(activity, "key_fb_id_native", "")
                if (ids.isEmpty()) {
                    handler.onAdFailed()
                } else {
                    val arr = ids.split("_-_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    nativeIdIndex++
                    if (nativeIdIndex >= arr.size) nativeIdIndex = 0
                    preloadedNativeCount++
                    val ad = NativeAd(activity, arr[nativeIdIndex])
                    ad.loadAd(ad.buildLoadAdConfig()
                        .withAdListener(FbNativeCallbackListener(handler, ad, activity))
                        .build())
                }
            }
            else -> if (preloadNativeIndex < getNetworkCount(activity) - 1) preloadNative(activity)
        }
    }

    /**
     * Shows a one-time dialog built from key_remote_msg, or, when there is none, tells
     * splashListener that the splash is done. context must be a BasePlayerActivity, because the
     * cast throws otherwise, and splashListener must be set whenever no dialog is shown.
     */
    @JvmStatic
    fun showRemoteMessage(context: Context) {
        val activity = context as BasePlayerActivity
        var showed = false
        val msg = AppPrefs.readString(activity, "key_remote_msg", "")
        if (msg.isNotEmpty()) {
            try {
                // The stored JSON array is wrapped in one extra character on each side
                if (msg.length >= 3) {
                    // The first and last characters are removed: a stored value of length 10
                    // yields the 8 characters between them. Only the first object of the array is
                    // used.
                    val content = msg.substring(1, msg.length - 1)
                    val jsonArr = JSONArray(content)
                    if (jsonArr.length() >= 1) {
                        val obj = jsonArr.getJSONObject(0)
                        // Both 'message' and 'pkg' are required. A missing key throws
                        // JSONException, which is caught below, and the splash listener then runs
                        // instead.
                        val dialogMsg = obj.getString("message")
                        RemoteMessage.packageName = obj.getString("pkg")

                        // The dialog cannot be cancelled, so it closes only through the OK button,
                        // which DialogClickListener handles. On this path splashListener is not
                        // called here.
                        AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                            .setTitle("${activity.getString(R.string.app_name)}- (Ad)")
                            .setMessage(dialogMsg)
                            .setCancelable(false)
                            .setPositiveButton("OK", DialogClickListener(activity, 1))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show()
                        showed = true
                    }
                }
            } catch (e: JSONException) {
                // A parse failure leaves showed false, so the splash still finishes.
                e.printStackTrace()
            }
        }
        if (!showed) {
            splashListener!!.onSplashFinished()
        }
    }

    /**
     * Handles the back action with backOrderIndex, which it shares with showExitAd and never
     * wraps. An empty or 'null' entry resets the index, clears the loading dialog and closes
     * through onAdClosed. With key_is_back_ad off, a network entry completes at once, and under
     * continuous order the index steps back so the same position is read next time.
     */
    @JvmStatic
    fun showBackAd(activity: BasePlayerActivity, closeCallback: AdCompletionCallback) {
        backOrderIndex++
        val network = getNetworkAt(activity, backOrderIndex)
        when {
            network.equals("null", ignoreCase = true) -> {
                backOrderIndex = -1
                if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                loadingDialog = null
                closeCallback.onAdClosed()
            }
            network.isEmpty() -> {
                backOrderIndex = -1
                // Under continuous order the preload walk also restarts from the first network.
                if (AppPrefs.readBoolean(activity, "key_is_continue_order", true)) preloadOrderIndex = -1
                closeCallback.onAdClosed()
                if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                loadingDialog = null
            }
            network.equals("ADMOB", ignoreCase = true) -> {
                val handler = AdmobBackCallback(activity, closeCallback, 0)
                if (AppPrefs.readBoolean(activity, "key_is_back_ad", false)) {
                    AdmobAdsHelper.showInterstitialAd(activity, handler)
                } else {
                    if (AppPrefs.readBoolean(activity, "key_is_continue_order", true)) backOrderIndex--
                    handler.onAdCompleted()
                }
            }
            // 'Adx' matches the ADX name because the comparison ignores case.
            network.equals("Adx", ignoreCase = true) -> {
                val handler = AdxBackCallback(activity, closeCallback, 0)
                if (AppPrefs.readBoolean(activity, "key_is_back_ad", false)) {
                    AdXAdsHelper.showInterstitialAd(activity, handler)
                } else {
                    if (AppPrefs.readBoolean(activity, "key_is_continue_order", true)) backOrderIndex--
                    handler.onAdCompleted()
                }
            }
            network.equals("FB", ignoreCase = true) -> {
                val handler = FbBackCallback(activity, closeCallback, 0)
                if (AppPrefs.readBoolean(activity, "key_is_back_ad", false)) {
                    // For FB the interstitial is loaded through FbAdsHelper.loadInterstitial,
                    // while AdMob and AdX show through their helpers' showInterstitialAd.
                    FbAdsHelper.loadInterstitial(activity, handler)
                } else {
                    if (AppPrefs.readBoolean(activity, "key_is_continue_order", true)) backOrderIndex--
                    handler.onAdCompleted()
                }
            }
            network.equals("Q", ignoreCase = true) -> {
                // A 'Q' entry ignores key_is_back_ad and goes to showQurekaAd with the same
                // callback.
                showQurekaAd(activity, closeCallback)
            }
            else -> {
                showBackAd(activity, closeCallback)
            }
        }
    }

    /**
     * Shows the start-screen native slot once for each build of the group. If this activity's
     * class name is in skippedActivities, that entry is consumed and nothing is shown this time.
     * key_is_start_native_large picks the layout size.
     */
    @JvmStatic
    fun showStartNative(activity: BasePlayerActivity, viewGroup: ViewGroup) {
        if (viewGroup.findViewById<View>(R.id.ad_unit) == null || AppPrefs.readBoolean(activity, "key_reload_back", false)) {
            if (skippedActivities.containsKey(activity.javaClass.simpleName)) {
                skippedActivities.remove(activity.javaClass.simpleName)
            } else if (AppPrefs.readBoolean(activity, "key_is_native_start", false)) {
                showNativeAd(activity, viewGroup, AppPrefs.readBoolean(activity, "key_is_start_native_large", false))
            }
        }
    }

    /**
     * Maps one character of key_network_order to a network name, ignoring case: 'a' is ADMOB, 'x'
     * ADX, 'q' Q and 'f' FB. With order 'xAf', index 1 gives ADMOB and index 3 gives an empty
     * string. An unset order or any other character gives the string 'null', which callers treat
     * as the end of the order. A negative index throws.
     */
    @JvmStatic
    fun getNetworkAt(context: Context, index: Int): String {
        val order = AppPrefs.readString(context, "key_network_order", "")
        if (order.isEmpty()) return "null"
        val chars = order.toCharArray()
        // An empty string marks a position past the end, which differs from the 'null' returned
        // for an unset order.
        if (index >= chars.size) return ""
        val ch = chars[index].lowercaseChar()
        return when {
            ch == 'a' -> "ADMOB"
            ch == 'x' -> "ADX"
            ch == 'q' -> "Q"
            ch == 'f' -> "FB"
            else -> "null"
        }
    }

    /**
     * Returns the length of the order string, or 0 when it is unset. Every character counts,
     * including ones getNetworkAt maps to 'null'.
     */
    @JvmStatic
    fun getNetworkCount(context: Context): Int {
        val order = AppPrefs.readString(context, "key_network_order", "")
        return if (order.isEmpty()) 0 else order.toCharArray().size
    }

    /**
     * Works like showBackAd on the same backOrderIndex, but shows an interstitial for every
     * network entry, with no key_is_back_ad check and no step back. After an empty or 'null' entry
     * it restarts interstitial preloading when key_enable_preload is on.
     */
    @JvmStatic
    fun showExitAd(activity: BasePlayerActivity, closeCallback: AdCompletionCallback) {
        backOrderIndex++
        val network = getNetworkAt(activity, backOrderIndex)
        when {
            network.equals("null", ignoreCase = true) -> {
                backOrderIndex = -1
                if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                loadingDialog = null
                // Preloading restarts before the callback, so the next interstitial is already
                // being requested when the caller resumes.
                if (AppPrefs.readBoolean(activity, "key_enable_preload", false)) preloadInterstitial(activity)
                closeCallback.onAdClosed()
            }
            network.isEmpty() -> {
                backOrderIndex = -1
                if (AppPrefs.readBoolean(activity, "key_is_continue_order", true)) preloadOrderIndex = -1
                closeCallback.onAdClosed()
                if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                loadingDialog = null
                if (AppPrefs.readBoolean(activity, "key_enable_preload", false)) preloadInterstitial(activity)
            }
            network.equals("ADMOB", ignoreCase = true) -> {
                AdmobAdsHelper.showInterstitialAd(activity, AdmobBackCallback(activity, closeCallback, 1))
            }
            network.equals("ADX", ignoreCase = true) -> {
                AdXAdsHelper.showInterstitialAd(activity, AdxBackCallback(activity, closeCallback, 1))
            }
            network.equals("FB", ignoreCase = true) -> {
                FbAdsHelper.loadInterstitial(activity, FbBackCallback(activity, closeCallback, 1))
            }
            network.equals("Q", ignoreCase = true) -> {
                showQurekaAd(activity, closeCallback)
            }
            else -> {
                showExitAd(activity, closeCallback)
            }
        }
    }

    /**
     * Opens the configured link as an ad slot, gated by the link-out counter. An empty
     * key_qureka_id hands off to showExitAd, which advances backOrderIndex to the next entry. With
     * counter 0 and the skip flag set, call 1 is consumed by the skip, calls 2 and 3 reach 1 and 2
     * and only close, and call 4 reaches 3 and opens the link under the default key_inter_count 3.
     */
    @JvmStatic
    fun showQurekaAd(activity: BasePlayerActivity, closeCallback: AdCompletionCallback) {
        val qurekaId = AppPrefs.readString(activity, "key_qureka_id", "")
        if (qurekaId.isEmpty()) {
            showExitAd(activity, closeCallback)
            return
        }
        interCounter++
        if (!AppPrefs.readBoolean(activity, "key_is_ad", true)) {
            closeCallback.onAdClosed()
        } else {
            val limit = AppPrefs.readInt(activity, "key_inter_count", 3)
            if (limit == 0) {
                closeCallback.onAdClosed()
            } else if (skipExtraInterstitial) {
                // The consumed call is left uncounted: the counter goes back and the flag clears,
                // so only one call is skipped.
                interCounter--
                closeCallback.onAdClosed()
                skipExtraInterstitial = false
            } else if (interCounter % limit != 0) {
                // Without continuous order, a skipped opportunity restarts the back/exit order.
                if (!AppPrefs.readBoolean(activity, "key_is_continue_order", true)) backOrderIndex = -1
                closeCallback.onAdClosed()
            } else {
                // With the popup on, QurekaDelayRunnable opens the link after key_popup_delay ms.
                // The popup is created only if none exists, so repeated calls reuse it.
                if (AppPrefs.readBoolean(activity, "key_show_loading_popup", true)) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingPopup(activity)
                        loadingDialog!!.show()
                    }
                    Handler(Looper.getMainLooper()).postDelayed(
                        QurekaDelayRunnable(activity, closeCallback, qurekaId),
                        AppPrefs.readInt(activity, "key_popup_delay", 1500).toLong()
                    )
                } else {
                    if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
                    loadingDialog = null
                    // Without continuous order, both the back/exit order and the preload walk
                    // restart from the first network.
                    if (!AppPrefs.readBoolean(activity, "key_is_continue_order", true)) {
                        backOrderIndex = -1
                        preloadOrderIndex = -1
                    }
                    if (AppPrefs.readBoolean(activity, "key_enable_preload", false)) {
                        preloadInterstitial(activity)
                    }
                    // The callback runs before the link is opened, so the caller resumes while the
                    // browser starts.
                    closeCallback.onAdClosed()
                    openQurekaUrl(activity, qurekaId)
                }
            }
        }
    }

    // Opens the link in a Chrome custom tab, falling back to any browser
    @JvmStatic
    fun openQurekaUrl(activity: BasePlayerActivity, url: String) {
        // The first intent is limited to one browser package and reads the address from
        // key_qureka_id again, with url as the default value. If starting it throws, the second
        // intent drops the package restriction and uses url directly. An exception from the second
        // start is not caught.
        try {
            val intent = Intent("android.intent.action.VIEW")
            val extras = Bundle()
            // The session extra, even with a null binder, is what marks a VIEW intent as a
            // custom-tab request; the toolbar colour and the instant-apps flag go along with it.
            extras.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(extras)
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(activity, R.color.purple_200))
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.setPackage("com.android.chrome")
            intent.data = Uri.parse(AppPrefs.readString(activity, "key_qureka_id", url))
            activity.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            val intent = Intent("android.intent.action.VIEW")
            val extras = Bundle()
            extras.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(extras)
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(activity, R.color.purple_200))
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
    }
}
