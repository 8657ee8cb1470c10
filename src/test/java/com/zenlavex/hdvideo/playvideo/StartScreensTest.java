/*
 * Drives the intro and start screens under Robolectric by clicking their real views, then reads
 * the activity intent, dialog or toast that the shadows recorded. The next helper drains the main
 * looper before it reads intents and drops permission-request intents, so the assertions see only
 * screen navigation. Several tests seed the "appname_prefs" shared preferences before they build
 * an activity, because the screens read those values during setup. The ad tests also reset static
 * fields on AdDisplayManager and StandIn, which would otherwise carry over between tests.
 * exitPopupCancelsThenExits is static and package-visible, so other tests in this package can
 * reuse the exit-popup check.
 */
package com.zenlavex.hdvideo.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.ads.AdDisplayManager;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Robolectric's application for the current test; preference writes and granted permissions
     * made here do not carry into the next test, but static fields do.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next activity intent the app started, or null if there is none. The looper is
     * idled first so that work posted by a click has run. A permission request is recorded as a
     * started activity with the REQUEST_PERMISSIONS action, so it is skipped by recursing: with
     * [request, FolderList] queued, the result is the FolderList intent.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        boolean permissionRequest = intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction());
        return permissionRequest ? next() : intent;
    }

    /**
     * Runs StartActivity through create, start and resume. The controller is discarded, so tests
     * that need pause or resume build their own.
     */
    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void introStartButtonOpensStartScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The click must both launch StartActivity and finish the intro, so back cannot return to
        // it.
        intro.findViewById(R.id.btn_start).performClick();
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void newerStoredVersionAsksForTheUpdate() {
        // The intro reads this stored version code during setup; with 19 stored, the test expects
        // the update dialog instead of the normal layout.
        app.getSharedPreferences("appname_prefs", 0).edit().putInt("key_app_version_code", 19).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Your App", shadowOf(dialog).getTitle().toString());
        // With the dialog up, the start button is absent, so the intro's regular content has not
        // been shown.
        assertNull(intro.findViewById(R.id.btn_start));
        // The positive button views this package's store listing through an ACTION_VIEW intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void updateDialogExitClosesTheApp() {
        app.getSharedPreferences("appname_prefs", 0).edit().putInt("key_app_version_code", 19).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Exit starts nothing and finishes the intro.
        assertNull(next());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void startWithPermissionOpensFolderList() {
        // When the media-video permission is already granted, the start row skips the request and
        // opens the folder list directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        start().findViewById(R.id.ll_start).performClick();
        assertEquals(FolderListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void startWithoutPermissionAsksAndGoesOnOnceGranted() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity screen = controller.get();
        screen.findViewById(R.id.ll_start).performClick();
        // The request goes out with code 1009 for READ_MEDIA_VIDEO alone; next() is null because
        // the request intent is skipped and nothing else was started.
        assertEquals(1009, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(next());

        // Granting the permission and then cycling pause/resume acts as a return from the system
        // prompt, and the resume is expected to open the folder list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        controller.pause().resume();
        assertEquals(FolderListActivity.class.getName(), next().getComponent().getClassName());
        // A second resume starts nothing more, so the folder list opens only once after the grant.
        controller.pause().resume();
        assertNull(next());
    }

    @Test
    public void resumeWithoutGrantStaysOnStart() {
        // Resuming without a grant must not navigate, even though a request is pending.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.get().findViewById(R.id.ll_start).performClick();
        controller.pause().resume();
        assertNull(next());
    }

    @Test
    public void refusedOnceAsksAgainRefusedForGoodShowsSettingsDialog() {
        StartActivity screen = start();
        screen.findViewById(R.id.ll_start).performClick();
        // Robolectric records each request as a new object, so an identity comparison tells
        // whether a fresh request was made.
        Object first = shadowOf(screen).getLastRequestedPermission();
        // While a rationale is offered, as after a first refusal, a second click must request
        // again and show no dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true);
        screen.findViewById(R.id.ll_start).performClick();
        Object second = shadowOf(screen).getLastRequestedPermission();
        assertTrue(second != null && second != first);
        assertNull(ShadowDialog.getLatestDialog());

        // "Don't ask again": the system no longer offers a rationale.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, false);
        screen.findViewById(R.id.ll_start).performClick();
        // The last request is still the same object, so no new request was made; the settings
        // dialog appears instead.
        assertTrue(shadowOf(screen).getLastRequestedPermission() == second);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Go-to-settings opens this app's details page in system settings and dismisses the
        // dialog.
        dialog.findViewById(R.id.tv_go_to_settings).performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());

        // Another click shows a fresh dialog; its cancel only dismisses it and starts nothing.
        screen.findViewById(R.id.ll_start).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isShowing());
        assertNull(next());
    }

    @Test
    public void shareSendsThePlayLink() {
        // Share wraps an ACTION_SEND text intent in a chooser, and the text ends with the store
        // details path for this app id.
        start().findViewById(R.id.tv_share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.videotool.allvideoplayer.hdvideoplayer"));
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToTheWeb() {
        StartActivity screen = start();
        // By default Robolectric does not check whether an intent resolves, so the first click
        // starts the market-scheme link.
        screen.findViewById(R.id.tv_rate).performClick();
        assertEquals("market://details?id=com.videotool.allvideoplayer.hdvideoplayer", next().getDataString());

        // With checkActivities on, starting an intent that no activity handles throws
        // ActivityNotFoundException. Registering only an http browser makes the market link fail,
        // so the second click must fall back to the http store page.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        screen.findViewById(R.id.tv_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.videotool.allvideoplayer.hdvideoplayer", next().getDataString());
    }

    @Test
    public void policyOpensStoredUrlOrSaysThereIsNone() {
        StartActivity screen = start();
        // With no stored policy url, a toast appears and nothing starts; once AppPrefs holds
        // key_policy_url, the same click views that url.
        screen.findViewById(R.id.tv_policy).performClick();
        assertEquals("No policy URL found.", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        AppPrefs.writeString(app, "key_policy_url", "https://example.org/policy");
        screen.findViewById(R.id.tv_policy).performClick();
        assertEquals("https://example.org/policy", next().getDataString());
    }

    @Test
    public void backShowsExitPopupThatCancelsOrExits() {
        StartActivity screen = start();
        // onBackPressed is passed as the opener, so the helper can show the popup twice through
        // back.
        exitPopupCancelsThenExits(screen, screen::onBackPressed);
    }

    @Test
    public void startScreenAndItsExitPopupShowTheStartNative() {
        // StandIn.fill is static, so it is reset in finally even when an assertion fails.
        StandIn.fill = true;
        try {
            // Seeds the values the start screen reads for its native ad: network order "a", that
            // network's native id and the start-native switch.
            app.getSharedPreferences("appname_prefs", 0).edit().putString("key_network_order", "a")
                    .putString("key_ads_ga_native", "ga-native").putBoolean("key_is_native_start", true).commit();
            // skippedActivities is static, so clearing it stops entries left by an earlier test
            // from affecting this one.
            AdDisplayManager.skippedActivities.clear();
            StartActivity screen = start();
            // Idling runs the ad callbacks posted to the main looper before the headline is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Test ad", ((TextView) screen.findViewById(R.id.ll_ads_container).findViewById(R.id.ad_headline)).getText().toString());
            // The exit popup opened by back must show the same native headline.
            screen.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Test ad", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ad_headline)).getText().toString());
        } finally {
            StandIn.fill = false;
        }
    }

    @Test
    public void startNativeFallsBackToTheNextNetworkWhenTheFirstHasNoFill() {
        StandIn.fill = true;
        try {
            // Seeds a two-network order, a native id for each network, a native counter of 2 and
            // the start-native switch.
            app.getSharedPreferences("appname_prefs", 0).edit().putString("key_network_order", "fa").putInt("key_native_counter", 2)
                    .putString("key_fb_id_native", "fb-native").putString("key_ads_ga_native", "ga-native")
                    .putBoolean("key_is_native_start", true).commit();
            AdDisplayManager.skippedActivities.clear();
            // Both statics survive between tests, so they are set to -1 before the screen reads
            // them.
            AdDisplayManager.nativeCounter = -1;
            AdDisplayManager.nativeOrderIndex = -1;
            StartActivity screen = start();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Test ad", ((TextView) screen.findViewById(R.id.ll_ads_container).findViewById(R.id.ad_headline)).getText().toString());
        } finally {
            StandIn.fill = false;
        }
    }

    /** Opens the exit popup twice with {@code open}: its cancel keeps the screen, its exit closes it. */
    static void exitPopupCancelsThenExits(Activity screen, Runnable open) {
        open.run();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup carries an ad container, which the native test fills.
        assertNotNull(popup.findViewById(R.id.ll_ads_container));
        popup.findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());
        // Cancel closes only the popup, and the screen keeps running.
        assertFalse(screen.isFinishing());
        open.run();
        // The dismissed popup is not reused; the latest dialog is fetched again, and its exit
        // finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(screen.isFinishing());
    }
}
