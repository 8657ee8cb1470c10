/*
 * Tests the background sound service that takes over when the player screen is left. The @Before
 * step plays item 1 of three samples on the screen until at least 500 ms, records that position in
 * leftAt, pauses the screen and builds the service from the intent it started. Tests then send
 * notification actions through tap(), which restarts the same service with an action intent and
 * idles the looper. They check the service's static mediaPlayer and currentIndex, the shadow
 * MediaPlayer's data source and state, and the ongoing notification.
 */
package com.zenlavex.hdvideo.playvideo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.host.HostMediaStore;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerBackgroundSoundServiceTest {

    /**
     * The order matters: the tests expect index 1 to start, index 2 to be the last item and index
     * 0 the first.
     */
    private static final String[] NAMES = {"Camera/VID_0001.mp4", "Camera/VID_0002.mp4", "Movies/Sample_Movie.mp4"};
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlayerBackgroundSoundService> controller;
    /**
     * Kept so tests can resume the paused screen and click its controls.
     */
    private org.robolectric.android.controller.ActivityController<ActivityScreenExoPlayer> screen;
    private long leftAt;

    private static String path(int i) {
        return new File(HostMediaStore.SAMPLES, NAMES[i]).getPath();
    }

    /** The player screen plays item 1 for a while, then the user leaves it. */
    @Before
    public void leaveThePlayingScreen() {
        // Every data source is reported as 60 s long with no preparation delay, so the shadow
        // MediaPlayer can prepare and play any sample.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Static, so it is reset here to give each test the same starting count.
        PlayerBackgroundSoundService.toggleCount = 0;
        ArrayList<VideoList> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            list.add(new VideoList(0, NAMES[i], null, path(i), null, null, null, null, null, null));
        }
        Intent open = new Intent(app, ActivityScreenExoPlayer.class).putExtra("list", list).putExtra("vdoPosition", 1);
        screen = Robolectric.buildActivity(ActivityScreenExoPlayer.class, open).setup();
        // At most 200 looper steps of 10 ms, 2 s of looper time, waiting for playback to pass 500
        // ms.
        for (int i = 0; i < 200 && ActivityScreenExoPlayer.player.getCurrentPosition() < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        leftAt = ActivityScreenExoPlayer.player.getCurrentPosition();
        // Pausing the screen makes the app start the background service; the next started service
        // is that intent.
        screen.pause();
        Intent start = shadowOf(app).getNextStartedService();
        controller = Robolectric.buildService(PlayerBackgroundSoundService.class, start).create().startCommand(0, 1);
    }

    private void tap(String action) {
        // Reuses the running service with startId 2; only the intent's action changes.
        controller.withIntent(new Intent(action).setClass(app, PlayerBackgroundSoundService.class)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification notification() {
        // Notification id 0 is the service's ongoing notification.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private String notifiedTitle() {
        // The RemoteViews are inflated into a throwaway FrameLayout so the title text can be read.
        View view = notification().contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    private static void assertPlaying(int item) {
        MediaPlayer player = PlayerBackgroundSoundService.mediaPlayer;
        assertEquals(item, PlayerBackgroundSoundService.currentIndex);
        // DataSource.toDataSource turns the path into the same key the shadow recorded, so the
        // file being played is compared directly.
        assertEquals(DataSource.toDataSource(path(item)), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void leavingThePlayerGoesOnPlayingItsSoundWithANotification() {
        assertTrue(leftAt >= 500);
        assertPlaying(1);
        // The sound picks up exactly where the video stopped.
        assertEquals(leftAt, PlayerBackgroundSoundService.mediaPlayer.getCurrentPosition());
        Notification n = notification();
        assertEquals("no", n.getChannelId());
        assertEquals(R.layout.notification_small, n.contentView.getLayoutId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("VID_0002.mp4", notifiedTitle());
    }

    @Test
    public void nextAndPreviousMoveThroughTheListAndStopAtItsEnds() {
        // Trace: item 1, next gives 2, next stays at 2, previous gives 1, previous gives 0,
        // previous stays at 0.
        MediaPlayer first = PlayerBackgroundSoundService.mediaPlayer;
        tap("com.video.newvideoplayer.next");
        assertPlaying(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("Sample_Movie.mp4", notifiedTitle());
        // The paused screen's position follows the service.
        assertEquals(2, ActivityScreenExoPlayer.instance.position);
        tap("com.video.newvideoplayer.next");
        assertPlaying(2);
        MediaPlayer last = PlayerBackgroundSoundService.mediaPlayer;
        tap("com.video.newvideoplayer.previous");
        // Moving releases the previous MediaPlayer, so END marks the change even where the index
        // is not checked.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        tap("com.video.newvideoplayer.previous");
        assertPlaying(0);
        assertEquals("VID_0001.mp4", notifiedTitle());
        tap("com.video.newvideoplayer.previous");
        assertPlaying(0);
    }

    @Test
    public void comingBackWhileTheSoundPlaysPlayPlaysTheVideo() {
        screen.resume();
        // Play on the returning screen; the video and the background sound are then both asserted
        // to be playing.
        screen.get().findViewById(R.id.iv_exo_play).performClick();
        assertTrue(ActivityScreenExoPlayer.player.getPlayWhenReady());
        assertTrue(PlayerBackgroundSoundService.mediaPlayer.isPlaying());
    }

    @Test
    public void trackEndMovesToTheNextItem() {
        MediaPlayer first = PlayerBackgroundSoundService.mediaPlayer;
        // Simulates the track finishing, which should give a new MediaPlayer on item 2.
        shadowOf(first).invokeCompletionListener();
        assertNotSame(first, PlayerBackgroundSoundService.mediaPlayer);
        assertPlaying(2);
    }

    @Test
    public void playPauseStopsAndResumesWhereItWas() {
        // Moves the shadow to 7 s so the resume position can be told apart from leftAt.
        shadowOf(PlayerBackgroundSoundService.mediaPlayer).setCurrentPosition(7000);
        tap("com.video.newvideoplayer.play");
        MediaPlayer stopped = PlayerBackgroundSoundService.mediaPlayer;
        assertFalse(stopped.isPlaying());
        // The second tap releases the paused player and plays a fresh one at item 1 from the saved
        // 7000 ms.
        tap("com.video.newvideoplayer.play");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        assertPlaying(1);
        assertEquals(7000, PlayerBackgroundSoundService.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void notificationOpensThePlayerAtTheCurrentItemAndPosition() {
        // The lay action opens the player screen at the sound's item and position, asking it to
        // play when ready.
        tap("com.video.newvideoplayer.lay");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityScreenExoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("vdoPosition", -1));
        assertEquals(leftAt, started.getLongExtra("current", -1));
        assertTrue(started.getBooleanExtra("playWhenReady", false));
        assertEquals(3, ((ArrayList<?>) started.getSerializableExtra("list")).size());
    }

    @Test
    public void afterTheServiceEndsThePlayersPreviousAndANotificationTapWorkAndAStartWithNoListStops() {
        controller.destroy();
        // destroy() clears the static player.
        assertNull(PlayerBackgroundSoundService.mediaPlayer);
        screen.resume();
        // The screen's previous control still works with no service running.
        screen.get().findViewById(R.id.iv_exo_prev).performClick();
        assertEquals(0, screen.get().position);
        // A fresh service started with only the lay action and no list extra.
        ServiceController<PlayerBackgroundSoundService> again = Robolectric.buildService(PlayerBackgroundSoundService.class,
                new Intent("com.video.newvideoplayer.lay")).create().startCommand(0, 1);
        // The default of true is overridden, so the started screen was sent playWhenReady false.
        assertFalse(shadowOf(app).getNextStartedActivity().getBooleanExtra("playWhenReady", true));
        // With no list to play, the service stops itself.
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        again.destroy();
    }

    @Test
    public void closeStopsTheSoundAndRemovesTheNotification() {
        tap("com.video.newvideoplayer.close");
        assertFalse(PlayerBackgroundSoundService.mediaPlayer.isPlaying());
        // A stop of this service's own component was requested.
        assertEquals(PlayerBackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A size of 0 means the notification was cancelled.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
