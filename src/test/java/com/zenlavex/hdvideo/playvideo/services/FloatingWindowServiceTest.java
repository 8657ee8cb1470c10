/*
 * Tests the floating video window service by reaching it the way a user does. startPopup() opens
 * the player screen on the second of two sample videos at 1.5 s and turns on overlay permission.
 * It taps the hide and mini player buttons, then builds the service from the intent the screen
 * started. Each test then checks the service's popupView, player and playerView fields and the
 * windows known to the shadow window manager. The controller field keeps the service controller,
 * so tests can send a second start or destroy the service.
 */
package com.zenlavex.hdvideo.playvideo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.Player;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

import com.zenlavex.hdvideo.playvideo.host.HostMediaStore;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowServiceTest {

    private ServiceController<FloatingWindowService> controller;

    /** The player screen plays item 1 from 1.5 s; the user expands the tools and taps the mini player. */
    private FloatingWindowService startPopup() {
        ArrayList<VideoList> list = new ArrayList<>();
        // Each VideoList carries just a name and the sample file path; its other fields stay null.
        for (String name : new String[]{"Camera/VID_0001.mp4", "Camera/VID_0002.mp4"}) {
            String path = new File(HostMediaStore.SAMPLES, name).getPath();
            list.add(new VideoList(0, name, null, path, null, null, null, null, null, null));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityScreenExoPlayer.class)
                .putExtra("list", list).putExtra("vdoPosition", 1).putExtra("current", 1500L);
        ActivityScreenExoPlayer screen = Robolectric.buildActivity(ActivityScreenExoPlayer.class, open).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.iv_exo_hide).performClick();
        screen.findViewById(R.id.iv_exo_mini_player).performClick();
        // Handing playback to the popup ends the player screen.
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is built from the exact intent the screen sent, so its extras reach
        // onStartCommand with startId 1.
        controller = Robolectric.buildService(FloatingWindowService.class, intent).create().startCommand(0, 1);
        // Runs posted work so the popup and player are set up before the tests look at them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ShadowWindowManagerImpl windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Shadow of the app's window manager; its view list shows which windows are attached.
        return (ShadowWindowManagerImpl) Shadow.extract(wm);
    }

    @Test
    public void popupShowsOverOtherAppsAndPlaysFromTheGivenItemAndPosition() {
        FloatingWindowService service = startPopup();
        assertTrue(windows().getViews().contains(service.popupView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.popupView.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(service.player, service.playerView.getPlayer());
        // Right after start the position should be the requested 1500 ms, allowing up to 100 ms of
        // drift.
        long start = service.player.getCurrentPosition();
        assertTrue(start >= 1500L && start < 1600L);
        // Up to 20 s of real time: each pass advances the looper 10 ms and yields so other threads
        // can run.
        long end = System.currentTimeMillis() + 20000;
        while ((service.player.getPlaybackState() != Player.STATE_READY || service.player.getCurrentPosition() < 1600L)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.yield();
        }
        assertEquals(Player.STATE_READY, service.player.getPlaybackState());
        // Index 1 confirms the popup kept the screen's vdoPosition rather than restarting the
        // list.
        assertEquals(1, service.player.getCurrentMediaItemIndex());
        assertTrue(service.player.getCurrentPosition() >= 1600L);
    }

    @Test
    public void aSecondStartReplacesThePopupAndReleasesItsPlayer() {
        FloatingWindowService service = startPopup();
        View first = service.popupView;
        Player firstPlayer = service.player;
        // A second onStartCommand on the same service instance, with startId 2.
        controller.startCommand(0, 2);
        assertFalse(windows().getViews().contains(first));
        assertTrue(windows().getViews().contains(service.popupView));
        // STATE_IDLE shows the first player no longer plays.
        assertEquals(Player.STATE_IDLE, firstPlayer.getPlaybackState());
    }

    @Test
    public void dragMovesTheWindow() {
        FloatingWindowService service = startPopup();
        View playerView = service.popupView.findViewById(R.id.player_view);
        long t = SystemClock.uptimeMillis();
        // Down at (10, 10), then a move to (60, 90), a drag of 50 across and 80 down; the
        // assertions expect the window at x 50 and y 180.
        playerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 90, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.popupView.getLayoutParams();
        assertEquals(50, params.x);
        assertEquals(180, params.y);
    }

    @Test
    public void closeStopsTheServiceAndRemovesTheWindow() {
        FloatingWindowService service = startPopup();
        service.popupView.findViewById(R.id.close).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The window is checked only after destroy(), where its removal is expected.
        controller.destroy();
        assertFalse(windows().getViews().contains(service.popupView));
    }

    @Test
    public void fullScreenReopensThePlayerAtThePopupsItemAndPosition() {
        FloatingWindowService service = startPopup();
        // The popup's position at this moment must come through unchanged in the current extra.
        long at = service.player.getCurrentPosition();
        assertTrue(at >= 1500L);
        service.popupView.findViewById(R.id.full).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityScreenExoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("vdoPosition", -1));
        assertEquals(at, started.getLongExtra("current", -1));
        assertEquals(2, ((ArrayList<?>) started.getSerializableExtra("list")).size());
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The reopened screen is built from that intent; its static instance and player show where
        // it resumed.
        Robolectric.buildActivity(ActivityScreenExoPlayer.class, started).setup();
        assertEquals(1, ActivityScreenExoPlayer.instance.position);
        assertTrue(ActivityScreenExoPlayer.player.getCurrentPosition() >= at);
    }
}
