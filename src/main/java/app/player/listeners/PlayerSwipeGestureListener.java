/*
 * Turns touches on the video into player actions: a tap toggles the controls, a vertical swipe
 * sets volume on the right half of the screen, or anywhere when there is no window, and brightness
 * on the left half, and a horizontal swipe picks a seek target. The swipe methods share state
 * through the fields: onBeforeMove records the starting levels, onMove adds the swipe's offset to
 * them or computes a seek position, and onAfterMove performs the seek and hides the panels. While
 * the "video_lock" preference is true, none of the swipe steps act.
 */
package app.player.listeners;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.utils.OnSwipeTouchListener;
import com.zenlavex.hdvideo.playvideo.utils.SwipeDirection;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.appevents.EventLogger;

public final class PlayerSwipeGestureListener extends OnSwipeTouchListener {
    public final ActivityScreenExoPlayer player;

    /**
     * Music-stream volume when the vertical swipe began; onMove adds the swipe's offset to it.
     */
    public int startVolume;

    /**
     * Top of the music stream's volume range, used both as the seek bar maximum and as the upper
     * clamp in onMove.
     */
    public int maxVolume;

    /**
     * Brightness as a 0–100 percentage when the vertical swipe began.
     */
    public int startBrightness;

    /**
     * Set to 100 by onBeforeMove, matching the percentage scale of startBrightness.
     */
    public int maxBrightness;

    /**
     * Seek offset in milliseconds for the current horizontal swipe, -1 before any is computed.
     */
    public float seekDelta = -1;

    /**
     * Seek target in milliseconds; a negative value means no seek is pending.
     */
    public float seekPosition = -1;

    public PlayerSwipeGestureListener(ActivityScreenExoPlayer player) {
        this.player = player;
    }

    /**
     * A tap while the top layout is visible removes the pending progress and hide callbacks before
     * hiding, so neither runs against hidden controls; otherwise the controls are shown.
     */
    @Override
    public final void onClick() {
        final boolean isControllerShown = player.topLayout.getVisibility() == View.VISIBLE;
        PlayerDeferredAction action = player.hideRunnable;

        if (isControllerShown) {
            player.removeCallbacks(player.progressRunnable);
            player.removeCallbacks(action);
            player.hideControls();
        } else {
            final long hideTime = player.hideAtMs;
            // -9223372036854775807 marks an unset hide time
            if (hideTime != C.TIME_UNSET) {
                // The hide time is on the uptime clock, so the rest of the delay is hideAtMs minus
                // now, e.g. 3,000 ms left posts the hide action 3,000 ms later, and zero or less
                // hides at once.
                long untilHide = hideTime - SystemClock.uptimeMillis();
                if (untilHide <= 0) {
                    player.hideControls();
                } else {
                    player.topLayout.postDelayed(action, untilHide);
                }
            }

            player.showControls();
            // The progress display is refreshed 100 ms after the controls are shown.
            new Handler().postDelayed(() -> player.updateProgress(), 100);
        }
    }

    @Override
    public final void onBeforeMove(SwipeDirection direction) {
        new EventLogger(player.getApplicationContext());
        // Unless the video lock is on, a vertical swipe records the starting brightness and volume
        // and shows one level panel, and a horizontal swipe hides the overlay text.
        if (!EventLogger.appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getBoolean("video_lock", false)) {
            if (direction != SwipeDirection.LEFT && direction != SwipeDirection.RIGHT) {
                maxBrightness = 100;
                if (player.window != null) {
                    // Window brightness 0.0–1.0 becomes a percentage, e.g. 0.5 → 50. A window with
                    // no brightness override reports a negative value; the system's brightness
                    // (0–255) is the start then.
                    startBrightness = (int) (player.window.getAttributes().screenBrightness * 100);
                    if (startBrightness < 0) {
                        // E.g. a system value of 255 gives 100 and 128 gives 12,800 / 255 = 50
                        // after integer division; 128 is also the value used when the setting is
                        // absent.
                        startBrightness = Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255;
                    }
                }
                new EventLogger(player);
                // The volume range is the music stream's own.
                maxVolume = player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                startVolume = player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if ((initialX >= player.screenWidth / 2 || player.window == null) || (initialX < player.screenWidth / 2)) {
                    // The right half of the screen, or any point when there is no window, selects
                    // the volume panel; the left half selects the brightness panel.
                    View turnView = (LinearLayout) (initialX >= player.screenWidth / 2 || player.window == null ? player.binding.volumeLayout : player.binding.brightnessLayout);
                    turnView.setVisibility(View.VISIBLE); // show the turn view
                }
            } else {
                ((TextView) player.binding.overlayText).setVisibility(View.GONE); // Hide the overlay_text
            }
        }
    }

    @Override
    public final void onMove(SwipeDirection direction, float distanceX) {
        new EventLogger(player.getApplicationContext());
        if (!EventLogger.appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getBoolean("video_lock", false)) {
            if (direction != SwipeDirection.LEFT && direction != SwipeDirection.RIGHT) {
                // The volume seek bar's maximum follows the stream range read at the start of the
                // swipe.
                final int maxCurrent = maxVolume;
                ((SeekBar) player.binding.volumeSeekBar).setMax(maxCurrent);
                // Clearing the target here keeps onAfterMove from seeking after a volume or
                // brightness swipe.
                seekPosition = -1;
                if ((initialX >= player.screenWidth / 2) || player.window == null) {
                    float deltaAll = maxCurrent * distanceX;
                    // Half the screen height spans the whole volume range: with maxVolume 15,
                    // screenHeight 2,000 and distanceX 500, the offset is 15 × 500 / 1,000 = 7.5.
                    float volumeDelta = deltaAll / (player.screenHeight / 2f);
                    float finalVolume = volumeDelta;
                    if (direction == SwipeDirection.DOWN) {
                        // A DOWN swipe negates the offset so it lowers the level.
                        finalVolume = -finalVolume;
                    }
                    // The offset is truncated toward zero before it is added, then the sum is
                    // clamped to 0..maxVolume, e.g. start 10 plus 7.5 gives 17, clamped to 15.
                    int vol = (int) finalVolume + startVolume;
                    String text;
                    if (vol < 0) {
                        vol = 0;
                    } else if (vol > maxCurrent) {
                        vol = maxCurrent;
                    }
                    text = String.valueOf("\t" + vol);

                    ((SeekBar) player.binding.volumeSeekBar).setProgress(vol);
                    ((TextView) player.binding.overlayText).setVisibility(View.VISIBLE); // Show overlay_text
                    ((TextView) player.binding.overlayText).setText(text);
                    // With flags 0 the stream volume changes without showing the system volume UI.
                    player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                } else if (initialX < player.screenWidth / 2) {
                    final int maxBrightnessCurrent = maxBrightness;
                    float deltaAllBrightness = maxBrightnessCurrent * distanceX;
                    // Brightness uses the same scaling on 0–100: distanceX 400 on a 2,000-pixel
                    // height moves it 100 × 400 / 1,000 = 40 points.
                    float finalBrightness = deltaAllBrightness / (player.screenHeight / 2f);
                    if (direction == SwipeDirection.DOWN) {
                        finalBrightness = -finalBrightness;
                    }

                    // Truncated and clamped like volume, e.g. start 80 plus 40 gives 120, clamped
                    // to 100.
                    int bright = (int) finalBrightness + startBrightness;
                    if (bright < 0) {
                        bright = 0;
                    } else if (bright > maxBrightnessCurrent) {
                        bright = maxBrightnessCurrent;
                    }
                    String text = String.valueOf("\t" + bright);

                    ((SeekBar) player.binding.brightnessSeekBar).setProgress(bright);
                    ((TextView) player.binding.overlayText).setVisibility(View.VISIBLE); // Show overlay_text
                    ((TextView) player.binding.overlayText).setText(text);
                    WindowManager.LayoutParams layout = player.window.getAttributes();
                    // The clamped percentage goes back into the window's params as 0.0–1.0, e.g.
                    // 40 becomes 0.4, and takes effect once the params are set on the window.
                    layout.screenBrightness = (bright) / 100f;
                    player.window.setAttributes(layout);
                }
            } else {//seeking video ff/rewind
                // Here the target is only computed and shown; the seek itself happens in
                // onAfterMove.
                String text;
                // When the duration is a minute or less, a full-width swipe spans it. Otherwise it spans one
                // minute: 60,000 * 540 / 1080 = 30,000 ms for half of a 1080-pixel width.
                if (ActivityScreenExoPlayer.player.getDuration() <= 60000L) {
                    // E.g. a 40,000 ms clip and a 540-pixel swipe on a 1,080-pixel width give
                    // 40,000 × 540 / 1,080 = 20,000 ms.
                    seekDelta = (ActivityScreenExoPlayer.player.getDuration() * distanceX) / player.screenWidth;
                } else {
                    seekDelta = (TimeUnit.MINUTES.toMillis(1) * distanceX) / player.screenWidth;
                }

                if (direction == SwipeDirection.LEFT) {
                    // A LEFT swipe moves the target backwards.
                    seekDelta = -seekDelta;
                }
                // The target is clamped to 0..duration, and seekDelta is recomputed as the offset
                // actually reachable.
                seekPosition = (ActivityScreenExoPlayer.player.getCurrentPosition() + seekDelta);
                if (seekPosition < 0) {
                    seekPosition = 0;
                } else if (seekPosition > ActivityScreenExoPlayer.player.getDuration()) {
                    seekPosition = ActivityScreenExoPlayer.player.getDuration();
                }
                // E.g. at 5,000 ms an offset of -8,000 ms clamps the target to 0, and seekDelta
                // becomes -5,000.
                seekDelta = (seekPosition - ActivityScreenExoPlayer.player.getCurrentPosition());
                long position = (long) seekPosition;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Each unit is a total, and the smaller ones subtract what the larger units hold,
                // e.g. 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, shown as
                // 01:02:05; under an hour only minutes and seconds appear.
                long hours = unit.toHours(position);
                long minutes = unit.toMinutes(position);
                long seconds = unit.toSeconds(position);
                text = hours > 0
                        ? String.format(Locale.getDefault(), "%s%02d:%02d:%02d", "", hours,
                        minutes - TimeUnit.HOURS.toMinutes(hours),
                        seconds - TimeUnit.MINUTES.toSeconds(minutes))
                        : String.format(Locale.getDefault(), "%s%02d:%02d", "", minutes,
                        seconds - TimeUnit.MINUTES.toSeconds(minutes));


                ((TextView) player.binding.overlayText).setVisibility(View.VISIBLE); // Show overlay_text
                ((TextView) player.binding.overlayText).setText(text);
            }
        }
    }

    @Override
    public final void onAfterMove() {
        new EventLogger(player.getApplicationContext());
        if (!EventLogger.appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getBoolean("video_lock", false)) {
            // Unless the video lock is on, a target left by a horizontal swipe is applied to the
            // current media item, truncated to whole milliseconds, and then the overlay text and
            // level panel are hidden.
            if (seekPosition >= 0) {
                int windowIndex = ActivityScreenExoPlayer.player.getCurrentMediaItemIndex();
                ActivityScreenExoPlayer.player.seekTo(windowIndex, (long) seekPosition);
            }

            ((TextView) player.binding.overlayText).setVisibility(View.GONE); // Hide the volume and brightness text
            float mCurrentX = initialX;
            // The same initialX test as in onBeforeMove picks the panel to hide, so it matches the
            // one that was shown.
            if ((mCurrentX >= player.screenWidth / 2 || player.window == null) || mCurrentX < player.screenWidth / 2)
                ((LinearLayout) (mCurrentX >= player.screenWidth / 2 || player.window == null ? player.binding.volumeLayout : player.binding.brightnessLayout)).setVisibility(View.GONE); // hide the turn view
        }
    }
}
