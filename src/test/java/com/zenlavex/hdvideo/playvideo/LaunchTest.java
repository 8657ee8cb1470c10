/*
 * Robolectric tests for the MainActivity splash and the install-referrer callback. A local
 * ConfigServer serves a JSON configuration, and its base URL is committed to preferences before
 * the splash is built. nextScreen pumps the main looper until a started activity shows up. Tests
 * then check the next screen, whether the splash is finishing, and how served JSON keys map to
 * stored preference keys. The referrer test calls InstallReferrerCallback directly with an in-line
 * client, and the ad tests count StandIn.shown.
 */
package com.zenlavex.hdvideo.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import app.ads.InstallReferrerCallback;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.StandIn;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash: install referrer, remote configuration, then on to the intro. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the app reads and writes, so values written by the splash can be
     * checked here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);

    /** Runs the main looper until the splash starts its next screen (the config request runs on a real thread). */
    private Intent nextScreen() throws InterruptedException {
        // At most 500 passes with a 10 ms sleep, about 5 s. Returns null if nothing starts, which
        // callers assert against.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void servedConfigIsStoredAndTheSplashGoesOnToTheIntro() throws Exception {
        // Each served key must land in its own preference: cAdNetwrk to key_network_order,
        // eIntrCnt to key_inter_count, eAdBack to key_is_back_ad, aID_gaInter to
        // key_ads_ga_interstitial, bInfoPol to key_policy_url.
        ConfigServer server = ConfigServer.start(("{\"cAdNetwrk\":\"axf\",\"eIntrCnt\":4,\"eAdBack\":true,"
                + "\"aID_gaInter\":\"ga-1_-_ga-2\",\"bInfoPol\":\"https://example.org/p\"}").getBytes());
        try {
            // A synchronous commit, so the URL is stored before the splash reads it during create.
            prefs.edit().putString("key_config_base_url", server.baseUrl()).commit();
            ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
            Intent next = nextScreen();
            assertNotNull(next);
            assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.get().isFinishing());
            assertEquals("axf", prefs.getString("key_network_order", ""));
            assertEquals(4, prefs.getInt("key_inter_count", 0));
            assertTrue(prefs.getBoolean("key_is_back_ad", false));
            assertEquals("ga-1_-_ga-2", prefs.getString("key_ads_ga_interstitial", ""));
            assertEquals("https://example.org/p", prefs.getString("key_policy_url", ""));
            // key_is_ad ends true even though the payload has no cAdEnable field.
            assertTrue(prefs.getBoolean("key_is_ad", false));
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void referrerWithAStrayPercentIsKeptAsSentAndTheConfigIsStillFetched() {
        Bundle details = new Bundle();
        // "%of" is not a valid percent escape because "o" is not a hex digit. The stored values
        // must match the raw text.
        details.putString("install_referrer", "utm_source=ads&utm_content=50%off");
        InstallReferrerClient client = new InstallReferrerClient() {
            public boolean isReady() { return true; }
            // startConnection does nothing because the test calls onInstallReferrerSetupFinished
            // itself.
            public void startConnection(InstallReferrerStateListener listener) { }
            public void endConnection() { }
            public ReferrerDetails getInstallReferrer() { return new ReferrerDetails(details); }
        };
        // A one-element array so the lambda can count calls. The config fetch must run exactly
        // once.
        int[] fetched = {0};
        new InstallReferrerCallback(client, app, () -> fetched[0]++).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        assertEquals(1, fetched[0]);
        assertEquals("utm_source=ads&utm_content=50%off", prefs.getString("uData", ""));
        assertEquals("ads", prefs.getString("utm_source", ""));
        assertEquals("50%off", prefs.getString("utm_content", ""));
    }

    @Test
    public void offlineTheSplashGoesOnWithoutAds() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The default passed is true, so this fails unless the splash actually stored false.
        assertFalse(prefs.getBoolean("key_is_ad", true));
        assertEquals("", prefs.getString("key_network_order", ""));
    }

    /** With the ad stand-ins filling, the splash shows one full-screen ad, then goes on to the intro. */
    private void splashShowsOneAdThenTheIntro(String adSettings) throws Exception {
        // Ad settings from the caller are spliced in after the fixed ad-enable, network and splash
        // flags.
        ConfigServer server = ConfigServer.start(("{\"cAdEnable\":true,\"cAdNetwrk\":\"a\",\"dSplsEnbl\":true," + adSettings + "}").getBytes());
        StandIn.fill = true;
        StandIn.shown = 0;
        try {
            prefs.edit().putString("key_config_base_url", server.baseUrl()).commit();
            ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
            Intent next = nextScreen();
            assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
            // Exactly one full-screen ad before the intro.
            assertEquals(1, StandIn.shown);
            assertTrue(splash.get().isFinishing());
        } finally {
            // Turning fill off in finally keeps other tests from seeing ads.
            StandIn.fill = false;
            server.stop();
        }
    }

    @Test
    public void withFillTheSplashShowsItsInterstitialThenGoesOnToTheIntro() throws Exception {
        splashShowsOneAdThenTheIntro("\"aID_gaInter\":\"ga-inter\"");
    }

    @Test
    public void withFillTheSplashShowsItsAppOpenAdThenGoesOnToTheIntro() throws Exception {
        splashShowsOneAdThenTheIntro("\"dSplsOpen\":true,\"aID_gaOpen\":\"ga-open\"");
    }

    @Test
    public void remoteMessageIsShownAndItsOkOpensTheStorePage() throws Exception {
        ConfigServer server = ConfigServer.start(("{\"cAdEnable\":false,"
                + "\"bInfoMsg\":\"x[{\\\"message\\\":\\\"Try our editor\\\",\\\"pkg\\\":\\\"com.example.editor\\\"}]x\"}").getBytes());
        try {
            prefs.edit().putString("key_config_base_url", server.baseUrl()).commit();
            ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
            AlertDialog dialog = null;
            // Polls up to about 5 s for the dialog, since the config arrives on a real thread.
            for (int i = 0; i < 500 && dialog == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                Thread.sleep(10);
            }
            assertEquals("HD Video Player- (Ad)", shadowOf(dialog).getTitle().toString());
            assertEquals("Try our editor", shadowOf(dialog).getMessage().toString());
            // The splash stays open while the dialog is up.
            assertFalse(splash.get().isFinishing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.editor", store.getDataString());
            // The positive button opens the store page for the package named in the message and
            // finishes the splash.
            assertTrue(splash.get().isFinishing());
        } finally {
            server.stop();
        }
    }
}
