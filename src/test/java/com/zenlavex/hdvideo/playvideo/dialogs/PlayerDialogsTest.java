/*
 * Opens the real video player on two sample files and drives its playlist, its more menu and the
 * dialogs behind them. It checks the effects on the static ExoPlayer instance, the window, alarms,
 * started services and stored preferences. openPlayer registers decoders and passes a two-item
 * VideoList through the "list" and "vdoPosition" extras. It then idles until the player is ready,
 * so each test starts with the first file loaded. The tap and openMenuItem helpers drain the
 * looper after each click, because the screen posts much of its work. Tests read package-visible
 * fields of the screen, such as position, trackSelector, timerDialog and playing.
 */
package com.zenlavex.hdvideo.playvideo.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.video.list.AdCardViewHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.PlayerView;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.host.Decoders;
import com.zenlavex.hdvideo.playvideo.host.HostMediaStore;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.zenlavex.hdvideo.playvideo.services.FloatingWindowService;
import com.zenlavex.hdvideo.playvideo.services.PlayerBackgroundSoundService;
import com.zenlavex.hdvideo.playvideo.utils.DialogViewTrackSelection;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The player screen's playlist, more menu and its dialogs, driven through the real screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both paths sit in a Camera folder under HostMediaStore.SAMPLES; the tests compare the
     * playing uri path and the file-info text against these exact strings.
     */
    private final String[] paths = {
            new File(HostMediaStore.SAMPLES, "Camera/VID_0001.mp4").getPath(),
            new File(HostMediaStore.SAMPLES, "Camera/VID_0002.mp4").getPath()};
    private ActivityController<ActivityScreenExoPlayer> controller;
    private ActivityScreenExoPlayer screen;

    @Before
    public void openPlayer() {
        Decoders.register();
        ArrayList<VideoList> list = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            // Each entry uses the loop index as its id and "Video i" as its title; the file-info
            // test reads back "27755", "1700000000" and "2000" as size, date and duration.
            list.add(new VideoList(i, "Video " + i, null, paths[i], "1", "Camera", "27755", "1700000000", "2000", "160x120"));
        }
        Intent intent = new Intent(app, ActivityScreenExoPlayer.class).putExtra("list", list).putExtra("vdoPosition", 0);
        controller = Robolectric.buildActivity(ActivityScreenExoPlayer.class, intent).setup();
        screen = controller.get();
        // Allows up to 300 steps of 10 ms, 3 s of simulated time, for the player to reach state 3,
        // ExoPlayer's ready state. If it never does, setup still returns, and later assertions
        // fail instead of hanging.
        for (int i = 0; i < 300 && ActivityScreenExoPlayer.player.getPlaybackState() != 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Clicks a view, then idles so that handlers posted by the click have run before the test
     * checks.
     */
    private void tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the more menu with its button, clicks one item and returns the menu, so callers can
     * still read its views after it is dismissed.
     */
    private Dialog openMenuItem(int item) {
        tap(R.id.iv_exo_more);
        Dialog menu = screen.moreDialog;
        menu.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private String playingPath() {
        // Path of the media item the static player currently holds; it changes when a playlist row
        // is chosen.
        return ActivityScreenExoPlayer.player.getCurrentMediaItem().localConfiguration.uri.getPath();
    }

    @Test
    public void choosingAPlaylistRowPlaysItAndClosesThePlaylist() {
        tap(R.id.iv_exo_playlist);
        Dialog playlist = screen.portPlaylistDialog;
        assertTrue(playlist.isShowing());
        RecyclerView rows = playlist.findViewById(R.id.rv_exo_playlist_port);
        // The list is measured and laid out at 720x1200 so its rows are bound and
        // findViewHolderForAdapterPosition returns them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows are AdCardViewHolder, and their binding exposes the title and the root layout;
        // adapter position 1 is the second video.
        AdCardViewHolder second = (AdCardViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals("Video 1", second.binding.titleView.getText().toString());

        // Clicking the row sets screen.position to 1, switches the player to the second path and
        // dismisses the playlist.
        second.binding.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.position);
        assertEquals(paths[1], playingPath());
        assertFalse(playlist.isShowing());
    }

    @Test
    public void tappingOutsideThePortraitPlaylistClosesIt() {
        tap(R.id.iv_exo_playlist);
        // rl_empty is the area around the portrait playlist, and a click on it dismisses the
        // dialog.
        screen.portPlaylistDialog.findViewById(R.id.rl_empty).performClick();
        assertFalse(screen.portPlaylistDialog.isShowing());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeThePlaylistAndMenuUseTheirSideLayouts() {
        // Under the land qualifier, the screen shows landPlaylistDialog with its own RecyclerView
        // id and an iv_close button.
        tap(R.id.iv_exo_playlist);
        Dialog playlist = screen.landPlaylistDialog;
        assertEquals(2, ((RecyclerView) playlist.findViewById(R.id.rv_exo_playlist_land)).getAdapter().getItemCount());
        playlist.findViewById(R.id.iv_close).performClick();
        assertFalse(playlist.isShowing());

        // File info still opens in landscape, and picking the item closes the menu.
        openMenuItem(R.id.ll_exo_file_info);
        assertEquals(paths[0], text(ShadowDialog.getLatestDialog(), R.id.tv_file_path));
        assertFalse(screen.moreDialog.isShowing());
    }

    @Test
    public void trackDialogIsAsWideAsTheScreen() {
        openMenuItem(R.id.ll_exo_audio_track);
        // The track dialog is a fragment, found as the first fragment in the screen's manager.
        DialogViewTrackSelection dialog = (DialogViewTrackSelection) screen.getSupportFragmentManager().getFragments().get(0);
        // The dialog's decor view must span the full display width in pixels.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, dialog.getDialog().getWindow().getDecorView().getWidth());
    }

    @Test
    public void trackDialogListsTheSampleTracksAndOkAppliesTheChoice() {
        openMenuItem(R.id.ll_exo_audio_track);
        assertFalse(screen.moreDialog.isShowing());
        DialogViewTrackSelection dialog = (DialogViewTrackSelection) screen.getSupportFragmentManager().getFragments().get(0);
        MappedTrackInfo info = screen.trackSelector.getCurrentMappedTrackInfo();
        // Renderer index 1 is first asserted to be audio; renderer 0 is later checked to stay
        // enabled.
        int audio = 1;
        assertEquals(C.TRACK_TYPE_AUDIO, info.getRendererType(audio));

        List<CheckedTextView> rows = new ArrayList<>();
        // The dialog keeps one child fragment per tab, and only the resumed tab's rows are
        // collected, so hidden tabs add nothing to the count.
        for (Fragment tab : dialog.getChildFragmentManager().getFragments()) {
            if (tab.isResumed()) {
                collect(tab.getView(), rows);
            }
        }
        // "None", "Auto" and the sample's one audio track.
        assertEquals(3, rows.size());
        // Choosing row 0, "None", and pressing OK disables the audio renderer and dismisses the
        // dialog, after which getDialog returns null.
        rows.get(0).performClick();
        dialog.getView().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.trackSelector.getParameters().getRendererDisabled(audio));
        assertFalse(screen.trackSelector.getParameters().getRendererDisabled(0));
        assertNull(dialog.getDialog());
    }

    /**
     * Walks the tree depth-first and gathers every CheckedTextView in layout order, so index 0 is
     * the first row shown.
     */
    private static void collect(View view, List<CheckedTextView> out) {
        if (view instanceof CheckedTextView) {
            out.add((CheckedTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void mirrorFlipsTheVideoSurface() {
        View surface = ((PlayerView) screen.findViewById(R.id.playerView)).getVideoSurfaceView();
        // The mirror item toggles the surface's horizontal scale: the first pick sets -1 (flipped)
        // and the second restores 1.
        openMenuItem(R.id.ll_exo_mirror);
        assertEquals(-1f, surface.getScaleX(), 0f);
        openMenuItem(R.id.ll_exo_mirror);
        assertEquals(1f, surface.getScaleX(), 0f);
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItsAlarmFiresAndOffCancelsIt() throws Exception {
        // The shadow exposes the scheduled alarm, so its PendingIntent can be fired by hand.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        openMenuItem(R.id.ll_exo_sleep_mode);
        screen.timerDialog.findViewById(R.id.iv_timer_15m).performClick();
        assertEquals("Sleep timer set for 15 minutes", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 15 min is 15 × 60 × 1000 = 900000 ms after now, with 1 s of tolerance for the time spent
        // between scheduling and this check.
        assertEquals(15 * 60 * 1000L, alarm.triggerAtTime - System.currentTimeMillis(), 1000L);
        assertTrue(ActivityScreenExoPlayer.player.getPlayWhenReady());

        // Sending the operation by hand acts as the alarm firing; after idling, playback is paused
        // and playing is false.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ActivityScreenExoPlayer.player.getPlayWhenReady());
        assertFalse(screen.playing);

        // After iv_exo_timer_off, timerDialog takes a new choice; picking 30 minutes and then off
        // must leave no alarm and hide timerLayout.
        tap(R.id.iv_exo_timer_off);
        screen.timerDialog.findViewById(R.id.iv_timer_30m).performClick();
        tap(R.id.iv_exo_timer_off);
        screen.timerDialog.findViewById(R.id.iv_timer_off).performClick();
        assertNull(alarms.getNextScheduledAlarm());
        assertEquals(View.GONE, screen.timerLayout.getVisibility());
    }

    @Test
    public void sleepTimerStopsTheBackgroundSoundOfAPlayerThatWasLeft() throws Exception {
        openMenuItem(R.id.ll_exo_sleep_mode);
        screen.timerDialog.findViewById(R.id.iv_timer_15m).performClick();
        // Stopping the activity with the timer set hands the sound to
        // PlayerBackgroundSoundService.
        controller.pause().stop();
        assertEquals(PlayerBackgroundSoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The alarm still works after the player is left, and firing it stops that service.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerBackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void brightnessIsStoredAndAppliedOnOpen() {
        openMenuItem(R.id.ll_exo_brightness);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seek = dialog.findViewById(R.id.brightseek);
        // Progress 70 maps to window brightness 70 / 100 = 0.7, shows as "70" and is stored as
        // bright_exo.
        seek.setProgress(70);
        assertEquals(0.7f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("70", ((TextView) dialog.findViewById(R.id.exo_progress_text_view)).getText().toString());
        assertEquals(0.7f, app.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getFloat("bright_exo", 0f), 0.001f);

        dialog.dismiss();
        // The player's brightness button reopens the dialog with the stored value, so the seek bar
        // reads 70 again.
        tap(R.id.iv_exo_bright);
        assertEquals(70, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.brightseek)).getProgress());
    }

    @Test
    public void shareSendsAContentUriForTheFile() {
        openMenuItem(R.id.ll_exo_share);
        // Share starts a chooser around ACTION_SEND whose stream is a content uri from the
        // "<package>.provider" authority; its path ends with the sample's relative path.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("Camera/VID_0001.mp4"));
    }

    @Test
    public void fileInfoShowsTheCurrentFilesValues() {
        openMenuItem(R.id.ll_exo_file_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(paths[0], text(info, R.id.tv_file_path));
        assertEquals("Video 0", text(info, R.id.tv_file_name));
        assertEquals("27755", text(info, R.id.tv_file_size));
        assertEquals("1700000000", text(info, R.id.tv_file_date));
        assertEquals("2000", text(info, R.id.tv_file_duration));
        // rl_empty surrounds the info card, and a click on it dismisses the dialog.
        info.findViewById(R.id.rl_empty).performClick();
        assertFalse(info.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void popupPlayerAsksForTheOverlayPermissionThenOnlyThePopupPlays() {
        openMenuItem(R.id.ll_exo_popup);
        // The popup item first requests overlay permission by starting the system settings screen
        // for a result.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // The settings screen covers the player, which hands its sound to the background service.
        controller.pause().stop();
        assertEquals(PlayerBackgroundSoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With overlays granted and the activity restarted, the result starts
        // FloatingWindowService at position 0, stops the background sound service and finishes the
        // screen. Both overlay tests send result code 0, so the outcome follows the permission,
        // not the code.
        ShadowSettings.setCanDrawOverlays(true);
        controller.restart();
        shadowOf(screen).receiveResult(ask.intent, 0, null);
        Intent popup = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), popup.getComponent().getClassName());
        assertEquals(0, popup.getIntExtra("position", -1));
        assertEquals(PlayerBackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedOverlayPermissionKeepsThePlayerWithAPromptThatAsksAgain() {
        openMenuItem(R.id.ll_exo_popup);
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        // Without the grant, the same result leaves the player running and shows an alert, whose
        // positive button requests the permission again.
        shadowOf(screen).receiveResult(ask.intent, 0, null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertFalse(screen.isFinishing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void decoderChoiceIsStored() {
        // The software item stores video_decoder 1 and colors its label with app_main_color; the
        // hardware item stores 0. Each getInt default differs from the expected value, so an
        // unwritten key fails the check.
        Dialog menu = openMenuItem(R.id.tv_exo_sw_decoder);
        assertEquals(1, app.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getInt("video_decoder", 0));
        assertEquals(screen.getResources().getColor(R.color.app_main_color), ((TextView) menu.findViewById(R.id.tv_exo_sw_decoder)).getCurrentTextColor());
        menu.findViewById(R.id.tv_exo_hw_decoder).performClick();
        assertEquals(0, app.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getInt("video_decoder", 1));
    }
}
