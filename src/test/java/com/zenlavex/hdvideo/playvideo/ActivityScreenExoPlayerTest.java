/*
 * Robolectric tests drive ActivityScreenExoPlayer through its buttons, touch gestures and
 * lifecycle, and check the player state that results. Each test calls open or openWithoutDecoders.
 * These build a two-item VideoList intent from the Camera samples, start the activity with
 * Robolectric, and pump the paused main looper until the static ActivityScreenExoPlayer.player
 * reaches STATE_READY. run then moves looper time forward in 10 ms steps with short real sleeps,
 * so ExoPlayer's own threads can progress. Tests share the static player and ExoPlayer's decoder
 * cache, so tearDown clears that cache and destroys any activity still alive.
 */
package com.zenlavex.hdvideo.playvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.PlayerView;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.host.Decoders;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityScreenExoPlayerTest {

    /**
     * Set together by openWithoutDecoders, so a non-null controller means screen is set as well;
     * both stay null in a test that opens nothing.
     */
    private ActivityController<ActivityScreenExoPlayer> controller;
    private ActivityScreenExoPlayer screen;

    @After
    public void tearDown() {
        // The host's decoders go with this test; ExoPlayer must not remember them.
        MediaCodecUtil.clearDecoderInfoCache();
        // Only a screen that is not yet destroyed is finished and driven through pause, stop and
        // destroy. A screen already finished by its back button is still finished again and then
        // destroyed.
        if (controller != null && !screen.isDestroyed()) {
            screen.finish();
            controller.pause().stop().destroy();
        }
    }

    /**
     * The relative path resolves against the JVM working directory, so the tests expect to run
     * from the module root.
     */
    private static String sample(String name) {
        return new File("src/test/resources/media/Camera/" + name).getAbsolutePath();
    }

    private ExoPlayer open(Intent extras) {
        // Decoders must be registered before the activity builds its player. The unplayable-track
        // test calls openWithoutDecoders to skip this step.
        Decoders.register();
        return openWithoutDecoders(extras);
    }

    private ExoPlayer openWithoutDecoders(Intent extras) {
        ArrayList<VideoList> list = new ArrayList<>();
        // Two items let next and previous move between positions 0 and 1; vdoPosition 0 makes the
        // first file play.
        for (String name : new String[]{"VID_0001.mp4", "VID_0002.mp4"}) {
            list.add(new VideoList(0, name, null, sample(name), null, null, null, null, null, null));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityScreenExoPlayer.class)
                .putExtra("list", list).putExtra("vdoPosition", 0).putExtras(extras);
        // setup() runs the activity through create, start and resume before the loop below waits
        // for readiness.
        controller = Robolectric.buildActivity(ActivityScreenExoPlayer.class, intent).setup();
        screen = controller.get();
        runUntilReady();
        // The activity exposes its player through a static field, so this is the same instance the
        // view and buttons use.
        return ActivityScreenExoPlayer.player;
    }

    private static void run(int ms) {
        // Steps are ms / 10, so run(500) makes 50 looper steps of 10 ms each plus about 100 ms of
        // real sleep, while run(5) does nothing at all. The sleep gives ExoPlayer's playback
        // thread real time to post results back to the main looper.
        for (int i = 0; i < ms / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void runUntilReady() {
        // A 20-second wall-clock limit. Each pass advances the looper by one 10 ms step.
        long end = System.currentTimeMillis() + 20000;
        do {
            run(10);
        } while (ActivityScreenExoPlayer.player.getPlaybackState() != Player.STATE_READY && System.currentTimeMillis() < end);
        // If the limit runs out first, this assertion fails the test, which is better than letting
        // it go on against a player that is not ready.
        assertEquals(Player.STATE_READY, ActivityScreenExoPlayer.player.getPlaybackState());
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private void swipe(float x0, float y0, float x1, float y1) {
        // Events go to the player view, where the activity's gesture handling receives them.
        View view = screen.binding.playerView;
        long t = SystemClock.uptimeMillis();
        // All four events share the down time t and are spaced 50 ms apart: down, a move to the
        // midpoint, a move to the end, then up. Equal start and end points make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void opensTheChosenVideoAndPlaysIt() {
        ExoPlayer player = open(new Intent());
        assertEquals(player, screen.binding.playerView.getPlayer());
        assertEquals("VID_0001.mp4", ((android.widget.TextView) screen.findViewById(R.id.tv_exo_title)).getText().toString());
        // The sample runs about 3 s; a 100 ms tolerance absorbs container rounding.
        assertEquals(3000, player.getDuration(), 100);
        long before = player.getCurrentPosition();
        run(500);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() > before);
        assertEquals("00:03", ((android.widget.TextView) screen.findViewById(R.id.exo_duration1)).getText().toString());
    }

    @Test
    public void startsAtTheGivenPositionAndPausedWhenAsked() {
        // current must be a long extra. playWhenReady false opens the video paused at that
        // position.
        ExoPlayer player = open(new Intent().putExtra("current", 1000L).putExtra("playWhenReady", false));
        run(300);
        assertFalse(player.getPlayWhenReady());
        assertEquals(1000, player.getCurrentPosition());
        click(R.id.iv_exo_play);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void playPauseTogglesPlayback() {
        ExoPlayer player = open(new Intent());
        run(200);
        click(R.id.iv_exo_play);
        assertFalse(player.getPlayWhenReady());
        run(100);
        // The position is taken after a 100 ms settle and must not change over the next 300 ms
        // while paused.
        long paused = player.getCurrentPosition();
        run(300);
        assertEquals(paused, player.getCurrentPosition());
        click(R.id.iv_exo_play);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringItems() {
        ExoPlayer player = open(new Intent());
        click(R.id.iv_exo_next);
        runUntilReady();
        assertEquals(1, screen.position);
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("VID_0002.mp4"));
        click(R.id.iv_exo_prev);
        runUntilReady();
        assertEquals(0, screen.position);
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("VID_0001.mp4"));
    }

    @Test
    public void theEndOfTheVideoClosesThePlayerUnlessLooping() {
        open(new Intent());
        // Turns looping on. 3500 ms is longer than the 3000 ms clip, so the end is passed once in
        // each phase.
        click(R.id.iv_exo_loop);
        run(3500);
        assertFalse(screen.isFinishing());
        assertEquals(Player.STATE_READY, ActivityScreenExoPlayer.player.getPlaybackState());
        // The second click turns looping off, so reaching the end now finishes the screen.
        click(R.id.iv_exo_loop);
        run(3500);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEndOfTheVideoMovesOnWhenAutoNextIsSet() {
        // The preference is committed before the activity starts so that it is read at startup.
        // The file name must match the one the app uses.
        RuntimeEnvironment.getApplication().getSharedPreferences("appname_prefs", 0).edit().putBoolean("auto_next_video", true).commit();
        open(new Intent());
        // At most 500 passes of 10 ms, about 5 s of looper time. The loop stops early once the
        // position moves or the screen starts finishing.
        for (int i = 0; i < 500 && screen.position == 0 && !screen.isFinishing(); i++) {
            run(10);
        }
        assertFalse(screen.isFinishing());
        assertEquals(1, screen.position);
    }

    @Test
    public void lockBlocksTheSwipesUntilUnlocked() {
        open(new Intent());
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // 3 is a known starting volume that the right-edge upward swipe would raise.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // 10 px inside the right edge, so the swipe lands on the volume side.
        float right = screen.screenWidth - 10;
        click(R.id.iv_exo_lock);
        assertEquals(View.GONE, screen.topLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_exo_unlock).getVisibility());
        // While locked, the swipe must leave the volume at 3.
        swipe(right, 400, right, 100);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(R.id.iv_exo_unlock);
        assertEquals(View.VISIBLE, screen.topLayout.getVisibility());
        swipe(right, 400, right, 100);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 3);
    }

    @Test
    public void swipesSetBrightnessAndSeek() {
        ExoPlayer player = open(new Intent().putExtra("playWhenReady", false));
        // An upward 300 px swipe on the left edge drives window brightness to its maximum of 1.0.
        swipe(10, 400, 10, 100);
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0.01f);
        // A horizontal swipe across almost the full width seeks forward. The player is paused, so
        // a position past 1000 ms can only come from the seek.
        swipe(20, 200, screen.screenWidth - 20, 200);
        run(100);
        assertTrue(player.getCurrentPosition() > 1000);
    }

    @Test
    public void withoutAWindowBrightnessTheSwipeStartsFromTheSystemBrightness() {
        open(new Intent());
        // 102 is 0.4 of the system's 0–255 brightness range.
        Settings.System.putInt(screen.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        WindowManager.LayoutParams params = screen.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE means the window sets no brightness of its own, so the swipe
        // has to read the system value.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        screen.getWindow().setAttributes(params);
        // A short 40 px downward swipe, so the result should land just under 0.4. The 0.2–0.4
        // window checks both where the swipe started and which way it moved.
        swipe(10, 300, 10, 340);
        float brightness = screen.getWindow().getAttributes().screenBrightness;
        assertTrue(brightness > 0.2f && brightness < 0.4f);
    }

    @Test
    public void tapHidesAndShowsTheControls() {
        open(new Intent());
        // A zero-length swipe acts as a tap. The first tap hides the controls and the second shows
        // them again.
        swipe(100, 100, 100, 100);
        assertEquals(View.GONE, screen.topLayout.getVisibility());
        swipe(100, 100, 100, 100);
        assertEquals(View.VISIBLE, screen.topLayout.getVisibility());
        // After 3100 ms with no touch the controls hide on their own.
        run(3100);
        assertEquals(View.GONE, screen.topLayout.getVisibility());
    }

    @Test
    public void soundResizeAndRotationButtonsCycle() {
        ExoPlayer player = open(new Intent());
        float volume = player.getVolume();
        // Mute sets volume to 0; the second click restores the exact earlier volume.
        click(R.id.iv_exo_sound_on);
        assertEquals(0f, player.getVolume(), 0f);
        click(R.id.iv_exo_sound_on);
        assertEquals(volume, player.getVolume(), 0f);

        PlayerView view = screen.binding.playerView;
        // Three clicks cycle the resize mode through these raw values in this order.
        int[] modes = {3, 4, 0};
        for (int mode : modes) {
            click(R.id.iv_exo_screen);
            assertEquals(mode, view.getResizeMode());
        }

        // Rotation clicks cycle sensor, sensor landscape, then portrait.
        int[] orientations = {ActivityInfo.SCREEN_ORIENTATION_SENSOR, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT};
        for (int orientation : orientations) {
            click(R.id.iv_exo_rotation);
            assertEquals(orientation, screen.getRequestedOrientation());
        }
    }

    @Test
    public void leavingTheScreenPausesAndComingBackCanPlayAgain() {
        ExoPlayer player = open(new Intent());
        // Pausing clears playWhenReady. Resuming does not restart playback on its own, so the test
        // presses play.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        click(R.id.iv_exo_play);
        run(300);
        assertTrue(player.isPlaying());
    }

    @Test
    public void tracksThisDeviceCannotPlayAreReported() {
        // The cleared cache and the absence of registered decoders leave the audio track with no
        // decoder on this device.
        MediaCodecUtil.clearDecoderInfoCache();
        openWithoutDecoders(new Intent());
        run(100);
        assertEquals("Media includes audio tracks, but none are playable by this device", ShadowToast.getTextOfLatestToast());
        // Two toasts in total; the latest one names the unplayable audio tracks.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backReleasesAndCloses() {
        ExoPlayer player = open(new Intent());
        // Back both finishes the screen and releases the player, which leaves it in STATE_IDLE.
        click(R.id.iv_exo_back);
        assertTrue(screen.isFinishing());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
