/*
 * Robolectric tests that drive AdDisplayManager's static show and preload methods. They check how
 * many times the completion action ran, the manager's counters and indexes, which dialog is
 * showing and which activity was started. Each test writes its settings to the "appname_prefs"
 * shared preferences and turns on the fill flags in the ads packages where it wants ads to load.
 * It then calls the flow and runs the paused main looper so posted and delayed work finishes.
 * setUp and tearDown restore the static state between tests.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.ads.AdmobAdsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import base.BasePlayerActivity;

import java.time.Duration;

/** The ad flows through AdDisplayManager, with the SDK stand-ins answering no fill unless told to fill. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    /**
     * A bare subclass, so Robolectric can build a real activity that has the base player screen's
     * behaviour.
     */
    public static class Screen extends BasePlayerActivity {
    }

    private Screen activity;
    /**
     * Counts how many times the action has run; the tests expect one run once a flow completes.
     */
    private int actions;
    private final AdCompletionCallback action = () -> actions++;

    @Before
    public void setUp() {
        // Each test gets a fresh, fully set-up activity, and its settings go into that activity's
        // shared preferences.
        activity = Robolectric.buildActivity(Screen.class).setup().get();
        // The order indexes and interCounter start at -1 and bannerCounter at 0. The back-ad tests
        // expect the index to return to -1, and the native-interstitial test expects bannerCounter
        // to reach 1.
        AdDisplayManager.backOrderIndex = -1;
        AdDisplayManager.interCounter = -1;
        AdDisplayManager.bannerCounter = 0;
        AdDisplayManager.nativeOrderIndex = -1;
        AdDisplayManager.nativeCounter = -1;
        AdDisplayManager.skipExtraInterstitial = false;
    }

    @After
    public void tearDown() {
        // Tests that turn fill on leave it on, so it is switched off here before the next test.
        com.google.android.gms.ads.StandIn.fill = false;
        com.facebook.ads.StandIn.fill = false;
    }

    private SharedPreferences.Editor prefs() {
        // Callers commit rather than apply, so the settings are written before the flow reads
        // them.
        return activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
    }

    private void idle() {
        // Runs the tasks due now on the paused main looper without moving the clock; delayed tasks
        // need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void allNetworks() {
        // Sets a three-letter network order and an interstitial id under each of the ga, adx and
        // fb keys, with back ads on and an interstitial count of 1.
        prefs().putString("key_network_order", "axf").putBoolean("key_is_back_ad", true).putInt("key_inter_count", 1)
                .putString("key_ads_ga_interstitial", "ga-inter").putString("key_ads_adx_interstitial", "adx-inter")
                .putString("key_fb_id_interstitial", "fb-inter").commit();
    }

    @Test
    public void backAndExitAdsWithAdsOffRunTheActionAtOnce() {
        allNetworks();
        prefs().putBoolean("key_is_ad", false).commit();
        // With ads off, the action runs synchronously, before any looper work.
        AdDisplayManager.showBackAd(activity, action);
        assertEquals(1, actions);
        AdDisplayManager.showExitAd(activity, action);
        assertEquals(2, actions);
    }

    @Test
    public void backAdWithNoFillWalksTheOrderThenRunsTheAction() {
        allNetworks();
        AdDisplayManager.showBackAd(activity, action);
        // With ads on, nothing runs until the looper processes the posted no-fill results.
        assertEquals(0, actions);
        idle();
        assertEquals(1, actions);
        // After the walk, the index is back at -1 and no loading dialog is left.
        assertEquals(-1, AdDisplayManager.backOrderIndex);
        assertNull(AdDisplayManager.loadingDialog);
    }

    @Test
    public void exitAdWithNoFillWalksTheOrderThenRunsTheAction() {
        allNetworks();
        AdDisplayManager.showExitAd(activity, action);
        idle();
        assertEquals(1, actions);
        // The exit flow is expected to reset the same backOrderIndex.
        assertEquals(-1, AdDisplayManager.backOrderIndex);
    }

    @Test
    public void appOpenAdIsShownWhenTheAppComesBackToTheForeground() {
        // Fill is on and the shown count is zeroed, so the only show counted is the one after the
        // return to the foreground.
        com.google.android.gms.ads.StandIn.fill = true;
        com.google.android.gms.ads.StandIn.shown = 0;
        prefs().putString("key_network_order", "a").putBoolean("key_in_app_open", true).putString("key_ads_ga_app_open", "ga-open")
                .putBoolean("key_is_splash_ad_enable", false).commit();
        AdDisplayManager.splashListener = () -> { };
        // Cleared so that the manager read after initAds comes from this call.
        AdDisplayManager.admobAppOpenManager = null;
        AdDisplayManager.skippedActivities.clear();
        AdDisplayManager.initAds(activity);
        AdmobAdsHelper.AppOpenManager manager = AdDisplayManager.admobAppOpenManager;
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        try {
            // Launching another screen and idling lets the ad load; no ad should show at launch.
            Robolectric.buildActivity(Screen.class).setup();
            idle();
            assertNotNull(manager.appOpenAd);
            assertEquals(0, com.google.android.gms.ads.StandIn.shown);
            // The app goes to the background and comes back (the system's part, done by hand here).
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            // The show is expected within one second of the return, so the clock is advanced by
            // that much.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, com.google.android.gms.ads.StandIn.shown);
            // The screen's simple class name is expected to be recorded in skippedActivities when
            // the ad shows.
            assertTrue(AdDisplayManager.skippedActivities.containsKey("Screen"));
            assertNotNull(manager.appOpenAd);
        } finally {
            // ProcessLifecycleOwner is process-wide, so the manager is removed as an observer to
            // keep it away from later tests' lifecycle events.
            process.removeObserver(manager);
            AdDisplayManager.admobAppOpenManager = null;
        }
    }

    @Test
    public void preloadedAdsAreShownLaterAndTheNativeCacheIsRefilled() {
        com.google.android.gms.ads.StandIn.fill = true;
        com.google.android.gms.ads.StandIn.shown = 0;
        allNetworks();
        prefs().putString("key_network_order", "a").putBoolean("key_enable_preload", true).putBoolean("key_enable_preload_native", true)
                .putString("key_ads_ga_native", "ga-native").commit();
        AdDisplayManager.preloadOrderIndex = -1;
        AdDisplayManager.preloadNativeIndex = -1;
        // With an empty cache and -1 indexes, exactly one native ad is loaded into the cache.
        AdDisplayManager.nativeAdCache.clear();
        AdDisplayManager.preloadInterstitial(activity);
        AdDisplayManager.preloadNative(activity);
        idle();
        assertNotNull(AdmobAdsHelper.preloadedInterstitial);
        assertEquals(1, AdDisplayManager.nativeAdCache.size());

        AdDisplayManager.showBackAd(activity, action);
        // The loading dialog shows before the preloaded ad does.
        assertTrue(AdDisplayManager.loadingDialog.isShowing());
        // Advances the clock 1.5 seconds to pass the loading popup's delay, then runs the work
        // that this released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        idle();
        assertEquals(1, com.google.android.gms.ads.StandIn.shown);
        assertEquals(1, actions);
        assertNull(AdmobAdsHelper.preloadedInterstitial);

        // Kept to show that the cache entry is replaced, not left in place.
        Object cached = AdDisplayManager.nativeAdCache.get(0);
        LinearLayout slot = new LinearLayout(activity);
        AdDisplayManager.showNativeAd(activity, slot, false);
        idle();
        assertEquals("Test ad", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(1, AdDisplayManager.nativeAdCache.size());
        // The size is the same but the object differs: the cached ad was taken for the slot and a
        // new one was loaded.
        assertTrue(cached != AdDisplayManager.nativeAdCache.get(0));
    }

    /** Starts the native preload from an empty cache, one ad at most, on the given network. */
    private void preloadOneNative(String order, String idKey, String id) {
        prefs().putString("key_network_order", order).putBoolean("key_enable_preload_native", true)
                .putString(idKey, id).putInt("key_preload_limit", 1).commit();
        AdDisplayManager.preloadedNativeCount = 0;
        AdDisplayManager.preloadNativeIndex = -1;
        AdDisplayManager.nativeAdCache.clear();
        AdDisplayManager.preloadNative(activity);
        idle();
    }

    @Test
    public void failedNativePreloadsDoNotUseUpThePreloadLimit() {
        // This preload runs before fill is switched on: it is the failed attempt the test name
        // refers to.
        preloadOneNative("a", "key_ads_ga_native", "ga-native");
        com.google.android.gms.ads.StandIn.fill = true;
        AdDisplayManager.preloadNative(activity);
        idle();
        // The second preload still loads, so the failed attempt did not count toward the limit of
        // 1.
        assertEquals(1, AdDisplayManager.nativeAdCache.size());
    }

    @Test
    public void nativeInterstitialIsAFullScreenDialogWhoseCloseRunsTheAction() {
        com.google.android.gms.ads.StandIn.fill = true;
        allNetworks();
        prefs().putString("key_network_order", "a").putBoolean("key_is_native_inter", true)
                .putString("key_ads_ga_native_inter", "ga-native-inter").commit();
        AdDisplayManager.showExitAd(activity, action);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Test ad", ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(0, actions);
        // Closing the dialog with back runs the action and moves bannerCounter from 0 to 1.
        dialog.onBackPressed();
        idle();
        assertEquals(1, actions);
        assertEquals(1, AdDisplayManager.bannerCounter);
    }

    @Test
    public void nativeInterstitialsPassOverACachedAdOfAnotherNetwork() {
        com.facebook.ads.StandIn.fill = true;
        preloadOneNative("f", "key_fb_id_native", "fb-native");
        Object fbAd = AdDisplayManager.nativeAdCache.get(0);
        // The cache now holds one ad from the other network's library.
        assertTrue(fbAd instanceof com.facebook.ads.NativeAd);

        com.google.android.gms.ads.StandIn.fill = true;
        allNetworks();
        prefs().putString("key_network_order", "a").putBoolean("key_is_native_inter", true)
                .putString("key_ads_ga_native_inter", "ga-native-inter").putString("key_ads_adx_native_inter", "adx-native-inter").commit();
        AdDisplayManager.showExitAd(activity, action);
        idle();
        // The native interstitial loads its own ad instead of using the cached one.
        assertEquals("Test ad", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ad_headline)).getText().toString());
        // The splash's Ad Manager interstitial takes the same turn.
        prefs().putString("key_network_order", "x").commit();
        AdDisplayManager.interOrderIndex = -1;
        AdDisplayManager.splashListener = () -> { };
        AdDisplayManager.showInterstitial(activity);
        idle();
        assertEquals("Test ad", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ad_headline)).getText().toString());
        // The cached ad is the same object, so neither flow used it.
        assertTrue(fbAd == AdDisplayManager.nativeAdCache.get(0));
    }

    @Test
    public void nativeInterstitialWithNoAdAndNoIdsClosesItsDialogAndRunsTheAction() {
        allNetworks();
        // Order "f" has no native-interstitial id under an fb key, and the cache is emptied next,
        // so no ad is available.
        prefs().putString("key_network_order", "f").putBoolean("key_is_native_inter", true).commit();
        AdDisplayManager.nativeAdCache.clear();
        AdDisplayManager.showExitAd(activity, action);
        idle();
        assertEquals(1, actions);
        // The dialog opened for the ad is closed again, not left on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void quizLinkOpensInACustomTabWithTheToolbarColourAfterTheAction() {
        prefs().putString("key_network_order", "q").putString("key_qureka_id", "https://example.org/quiz")
                .putInt("key_inter_count", 1).putBoolean("key_show_loading_popup", false).commit();
        AdDisplayManager.showExitAd(activity, action);
        assertEquals(1, actions);
        Intent tab = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/quiz", tab.getDataString());
        // The tab intent carries purple_200 as the toolbar colour extra; 0 is only the fallback if
        // the extra is missing.
        assertEquals(activity.getColor(R.color.purple_200), tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
    }

    @Test
    public void splashWithAnOrderNoSplashFlowHandlesEndsTheSplash() {
        // The splash listener is expected to run synchronously for this order.
        prefs().putString("key_network_order", "qq").commit();
        boolean[] finished = {false};
        AdDisplayManager.splashListener = () -> finished[0] = true;
        AdDisplayManager.interOrderIndex = -1;
        AdDisplayManager.showInterstitial(activity);
        assertTrue(finished[0]);
    }
}
