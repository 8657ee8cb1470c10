/*
 * Robolectric tests for FolderListActivity and FolderVideoListActivity, run against HostMediaStore
 * installed over either the bundled samples or a temporary folder of copies. Loading happens on a
 * loader thread, so every screen passes through loaded, which pumps the main looper until the
 * loading view hides. openFolder clicks a folder row, takes the intent it started, and builds the
 * video list screen from that intent. Ad tests write preferences and reset static counters on
 * AdDisplayManager and StandIn before any screen opens; noFill turns StandIn.fill off after each
 * test.
 */
package com.zenlavex.hdvideo.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.host.HostMediaStore;
import com.zenlavex.hdvideo.playvideo.models.FolderList;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.zenlavex.hdvideo.playvideo.utils.VideoListHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdDisplayManager;

import com.google.android.gms.ads.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderScreensTest {
    /**
     * A fresh folder per test, deleted afterwards, used for the empty and copied-clip stores.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        StandIn.fill = false;
    }

    /**
     * Turns fill on and resets the shown count. The returned editor writes nothing until the
     * caller commits it.
     */
    private SharedPreferences.Editor adPrefs() {
        StandIn.fill = true;
        StandIn.shown = 0;
        return app.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit().putString("key_network_order", "a");
    }

    /** Lets the loader thread finish and its result reach the screen. */
    private static <T extends Activity> T loaded(T screen) throws InterruptedException {
        // At most 400 passes of about 5 ms, roughly 2 s. If loading never ends, the screen is
        // returned anyway and the caller's assertions fail.
        for (int i = 0; i < 400 && screen.findViewById(R.id.rl_loading).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One final idle delivers whatever was posted in the same turn that hid the loading view.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<String> texts(View row, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static View row(Activity screen, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so far
        // rows must be scrolled to first or this throws.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private FolderVideoListActivity openFolder(String name) throws Exception {
        FolderListActivity folders = loaded(Robolectric.buildActivity(FolderListActivity.class).setup().get());
        RecyclerView list = folders.findViewById(R.id.rv_folder_list);
        // Every row with a matching name is clicked. With no match nothing starts, the next
        // started intent is null, and the check below fails on it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(folders, R.id.rv_folder_list, i), R.id.tv_folder_name).get(0).equals(name)) {
                row(folders, R.id.rv_folder_list, i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderVideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("BUCKET_NAME"));
        return loaded(Robolectric.buildActivity(FolderVideoListActivity.class, intent).setup().get());
    }

    private File folderOfCopies(String name, int count) throws Exception {
        // Copies the same sample count times as clip0…clipN-1 into one subfolder, and returns the
        // root so the store sees exactly one folder.
        File bucket = new File(temp.getRoot(), name);
        bucket.mkdirs();
        for (int i = 0; i < count; i++) {
            Files.copy(new File(HostMediaStore.SAMPLES, "Movies/Sample_Movie.mp4").toPath(), new File(bucket, "clip" + i + ".mp4").toPath());
        }
        return temp.getRoot();
    }

    @Test
    public void foldersAreListedWithTheirCounts() throws Exception {
        HostMediaStore.install(HostMediaStore.SAMPLES);
        FolderListActivity screen = loaded(Robolectric.buildActivity(FolderListActivity.class).setup().get());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(texts(row(screen, R.id.rv_folder_list, i), R.id.tv_folder_name, R.id.tv_folder_size));
        }
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_folder_list)).getAdapter().getItemCount());
        // The samples hold two folders: Camera with two videos and Movies with one.
        assertTrue(rows.contains(List.of("Camera", "2 Videos")));
        assertTrue(rows.contains(List.of("Movies", "1 Videos")));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_empty_lay).getVisibility());
    }

    @Test
    public void noVideosShowsTheEmptyState() throws Exception {
        // An empty root must show the empty state and hide the loading view.
        HostMediaStore.install(temp.getRoot());
        FolderListActivity screen = loaded(Robolectric.buildActivity(FolderListActivity.class).setup().get());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty_lay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_loading).getVisibility());
    }

    @Test
    public void openingAFolderListsItsVideosWithDurationAndSize() throws Exception {
        HostMediaStore.install(HostMediaStore.SAMPLES);
        FolderVideoListActivity screen = openFolder("Camera");
        assertEquals("Camera", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());
        List<String> texts = texts(row(screen, R.id.rv_video_list, 0), R.id.tv_video_title, R.id.tv_duration, R.id.tv_res_size);
        assertTrue(texts.get(0), texts.get(0).matches("VID_000[12]\\.mp4"));
        assertEquals("00:03", texts.get(1));
        // Row detail reads as resolution, a bar, then the size in KB.
        assertTrue(texts.get(2), texts.get(2).matches("160x120 \\| [0-9.]+ KB"));
    }

    @Test
    public void openingAVideoPlaysThatFileDespiteAdRowsBeforeIt() throws Exception {
        HostMediaStore.install(folderOfCopies("Clips", 6));
        FolderVideoListActivity screen = openFolder("Clips");
        // Six copies give seven list entries, because an ad row sits at index 4.
        assertEquals(7, screen.videos.size());
        assertTrue(((VideoList) screen.videos.get(4)).isNativeAd());
        // Adapter row 5 is the fifth video. One ad row comes before it, so 5 − 1 = 4 is the index
        // the player receives, and VideoListHolder holds only the six videos.
        row(screen, R.id.rv_video_list, 5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer", player.getComponent().getClassName());
        int position = player.getIntExtra("vdoPosition", -1);
        assertEquals(4, position);
        assertEquals(6, VideoListHolder.videos.size());
        assertEquals(((VideoList) screen.videos.get(5)).vData, VideoListHolder.videos.get(position).vData);
    }

    @Test
    public void backFromTheVideoListClosesIt() throws Exception {
        HostMediaStore.install(HostMediaStore.SAMPLES);
        FolderVideoListActivity screen = openFolder("Movies");
        screen.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeRedrawsChangedRows() throws Exception {
        HostMediaStore.install(HostMediaStore.SAMPLES);
        Intent intent = new Intent(app, FolderVideoListActivity.class).putExtra("BUCKET_NAME", "Movies")
                .putExtra("BUCKET_ID", String.valueOf(new File(HostMediaStore.SAMPLES, "Movies").getAbsolutePath().toLowerCase().hashCode()));
        ActivityController<FolderVideoListActivity> controller = Robolectric.buildActivity(FolderVideoListActivity.class, intent).setup();
        FolderVideoListActivity screen = loaded(controller.get());
        ((VideoList) screen.videos.get(0)).vTitle = "Renamed.mp4";
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Renamed.mp4", texts(row(screen, R.id.rv_video_list, 0), R.id.tv_video_title).get(0));

        ActivityController<FolderListActivity> folders = Robolectric.buildActivity(FolderListActivity.class).setup();
        // Folder 0 is replaced by folder 1, so after resume both rows must show the same name.
        loaded(folders.get()).folders.set(0, ((FolderList) folders.get().folders.get(1)));
        folders.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(row(folders.get(), R.id.rv_folder_list, 1), R.id.tv_folder_name),
                texts(row(folders.get(), R.id.rv_folder_list, 0), R.id.tv_folder_name));
    }

    @Test
    public void notificationIconAsksOrPointsToSettingsUntilGranted() throws Exception {
        HostMediaStore.install(HostMediaStore.SAMPLES);
        ActivityController<FolderListActivity> controller = Robolectric.buildActivity(FolderListActivity.class).setup();
        FolderListActivity screen = loaded(controller.get());
        View icon = screen.findViewById(R.id.iv_notification);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // Without a rationale the click asks for POST_NOTIFICATIONS with request code 1.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // With a rationale pending, the click shows a snackbar instead of asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The snackbar is the last child added to the content view.
        View bar = content.getChildAt(content.getChildCount() - 1);
        assertEquals("Notification blocked", ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Drains earlier started intents so the next read is the one from the snackbar action.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Once the permission is granted, pause and resume hide the icon.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.pause().resume();
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void backIconOpensExitPopupThatCancelsOrExits() throws Exception {
        HostMediaStore.install(HostMediaStore.SAMPLES);
        FolderListActivity screen = loaded(Robolectric.buildActivity(FolderListActivity.class).setup().get());
        // Reuses the shared exit-popup check, with the back icon as the trigger.
        StartScreensTest.exitPopupCancelsThenExits(screen, () -> screen.findViewById(R.id.iv_back).performClick());
    }

    @Test
    public void adsFillTheBottomSlotAndListRowsWithABannerOnSkippedTurns() throws Exception {
        adPrefs().putString("key_ads_ga_native", "ga-native").putString("key_ads_ga_banner", "ga-banner")
                .putInt("key_native_counter", 2).putBoolean("key_banner_fill_on_native", true)
                .putBoolean("key_is_bottom_native", true).commit();
        // A static counter, reset so the turn order in the next comment starts from a known value.
        AdDisplayManager.nativeCounter = -1;
        HostMediaStore.install(folderOfCopies("Clips", 10));
        // Turns: folder list bottom slot 0 (native), video list bottom slot 1 (banner), row 4 turn 2 (native), row 9 turn 3 (banner).
        FolderVideoListActivity screen = openFolder("Clips");
        ViewGroup bottom = screen.findViewById(R.id.ll_ads_container);
        assertEquals("Test banner", ((TextView) ((ViewGroup) bottom.findViewById(R.id.ad_unit)).getChildAt(0)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_video_list);
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test ad", texts(row(screen, R.id.rv_video_list, 4), R.id.ad_headline).get(0));
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = row(screen, R.id.rv_video_list, 9).findViewById(R.id.ad_unit);
        assertEquals("Test banner", ((TextView) banner.getChildAt(0)).getText().toString());
        // A non-zero height shows the banner row was actually laid out, not just filled.
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void backShowsAnInterstitialEveryNthTimeAndLeavesAfterIt() throws Exception {
        adPrefs().putString("key_ads_ga_interstitial", "ga-inter").putBoolean("key_is_back_ad", true)
                .putInt("key_inter_count", 2).putBoolean("key_is_continue_order", false).commit();
        AdDisplayManager.interCounter = -1;
        AdDisplayManager.backOrderIndex = -1;
        AdDisplayManager.bannerCounter = 0;
        AdDisplayManager.skipExtraInterstitial = false;
        HostMediaStore.install(HostMediaStore.SAMPLES);
        Intent intent = new Intent(app, FolderVideoListActivity.class).putExtra("BUCKET_NAME", "Movies")
                .putExtra("BUCKET_ID", String.valueOf(new File(HostMediaStore.SAMPLES, "Movies").getAbsolutePath().toLowerCase().hashCode()));
        // StandIn.shown is cumulative across the three back presses. Press one shows an ad (1),
        // press two shows none (still 1), press three shows one (2).
        int[] shown = {1, 1, 2};
        for (int expected : shown) {
            FolderVideoListActivity screen = loaded(Robolectric.buildActivity(FolderVideoListActivity.class, intent).setup().get());
            screen.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, StandIn.shown);
            // The screen finishes on every press, with or without an ad.
            assertTrue(screen.isFinishing());
        }
        // Three back presses leave bannerCounter at 2 and no loading dialog behind.
        assertEquals(2, AdDisplayManager.bannerCounter);
        assertNull(AdDisplayManager.loadingDialog);
    }
}
