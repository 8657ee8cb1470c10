/*
 * Plays a video or a list of videos full screen with ExoPlayer, drawing its own top bar, tool row
 * and bottom bar over a PlayerView. onCreate reads the intent extras to choose the list, the
 * index, the start time, mute and the initial play state, then builds the player with a track
 * selector capped at standard definition and routes every control button to onClick. showControls,
 * hideControls and updateProgress all post to and cancel on topLayout's message queue. Showing the
 * controls schedules a hide after 3000 ms and restarts progress polling, which reposts itself
 * while the top bar is visible and the player is neither idle nor ended. Unless the intent carries
 * "privateVdo", previous, next and play also drive PlayerBackgroundSoundService's own MediaPlayer
 * and notification. onPause hands the sound to that service, or releases the player when the
 * screen is finishing.
 */
package com.zenlavex.hdvideo.playvideo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import databinding.ScreenExoPlayerBinding;
import databinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appevents.EventLogger;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.zenlavex.hdvideo.playvideo.services.FloatingWindowService;
import com.zenlavex.hdvideo.playvideo.services.PlayerBackgroundSoundService;
import com.zenlavex.hdvideo.playvideo.utils.VideoListHolder;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import screen.ControllerVisibilityListener;
import app.player.listeners.PlayerDeferredAction;
import app.player.listeners.DecoderOptionClickListener;
import app.player.listeners.DismissDialogClickListener;
import app.player.listeners.MirrorToggleClickListener;
import app.player.listeners.OverlayPermissionDialogListener;
import app.player.listeners.PlayerMenuClickListener;
import app.player.listeners.PlayerEventListener;
import app.player.listeners.PlayerSwipeGestureListener;
import app.player.listeners.PlayerDismissListener;
import app.player.listeners.BrightnessSeekListener;
import app.player.listeners.SleepTimer;
import app.player.listeners.StatusBarActivity;
import app.player.listeners.TrackOrMuteClickListener;

import callback.PlaybackCallback;

import click.PlayerClickListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dialog.PortPlaylistDialog;

import adapter.PlaylistAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;


/**
 * onClick serves every control button wired in onCreate. This activity is also passed as the
 * PlaybackCallback to each PlaylistAdapter it creates, and playItem is that callback's entry
 * point.
 */
public class ActivityScreenExoPlayer extends StatusBarActivity implements View.OnClickListener, PlaybackCallback {

    public AudioManager audioManager;

    public RelativeLayout topLayout, timerLayout;
    public LinearLayout toolsLayout, bottomLayout;

    public ImageView backButton, playlistButton, moreButton, unlockButton,
            loopButton, brightButton, timerOffButton, nightModeButton, screenshotButton, miniPlayerButton,
            lockButton, rotationButton, hideButton, soundButton, screenButton;

    /**
     * The play button is static, like prevButton, nextButton and player. onCreate sets its icon
     * from playWhenReady, and onClick and onPause switch it between the play and pause images.
     */
    public static ImageView playButton;
    public static ImageView prevButton;
    public static ImageView nextButton;

    public TextView titleText, timerText, timerOffText, timer15Text, timer30Text, timer45Text, timer60Text, timerStopText;

    /**
     * There is a single static player for the class. Each onCreate builds a new one and overwrites
     * it, and the static releasePlayer and updateVolume act on whichever player is stored here.
     */
    public static ExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /**
     * Defaults to true and is replaced by the "playWhenReady" extra when the intent has it.
     * onCreate uses it to pick the first play or pause icon and copies it into playing.
     */
    public boolean playWhenReady = true;

    /**
     * Releases the static player. onBackPressed calls it, and so does onPause when the activity is
     * finishing. The player must already have been built by onCreate, or the call throws
     * NullPointerException.
     */
    public static void releasePlayer() {
        player.release();
    }

    /**
     * While true, the three control rows are hidden and only the unlock button shows. setLocked
     * keeps this field in step with the "video_lock" preference.
     */
    public boolean locked = false;
    /**
     * A reused Window holder that updateProgress fills through Timeline.getWindow. onCreate
     * creates it before its first updateProgress call.
     */
    public Timeline.Window timelineWindow;
    public TextView durationText;

    /**
     * hours and minutes are static copies of the last duration that updateProgress split into
     * hours, minutes and seconds. They are rewritten on every pass in which durationText exists.
     */
    public static long hours;
    public static long minutes;
    /**
     * Holds the player volume captured in onCreate before any mute is applied. Unmuting restores
     * it, and so do updateVolume and onResume when the background MediaPlayer is not playing.
     */
    public static float savedVolume;
    /**
     * The start offset in milliseconds, taken from the "current" extra. onCreate seeks to it after
     * the first prepare.
     */
    public long startPosition = 0L;
    /**
     * A boxed flag that mirrors whether playback should run. onCreate sets it to false before any
     * early return and later sets it to playWhenReady, so onClick and onPause can unbox it without
     * it being null.
     */
    public Boolean playing;
    /**
     * The path or URI string of the item opened first. It feeds the first MediaItem, the fallback
     * title and the one-item list that startMiniPlayer builds.
     */
    public String videoPath;
    public WindowManager.LayoutParams windowParams;
    public Window window;
    /**
     * The screen brightness in the 0 to 1 range, read from the "bright_exo" preference with 0.5 as
     * the default and applied as the window's screenBrightness.
     */
    public float brightness;
    public boolean nightMode = false;
    public boolean mirrored = false;
    /**
     * Cycles through FIT, FILL and ZOOM each time the screen button is pressed, and it always
     * matches the mode set on the PlayerView.
     */
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    /**
     * When true, the next onPause does nothing except clear the flag.
     */
    public boolean resumedFromService = false;

    /**
     * Set in onCreate. The static updateVolume reads the intent through it, and the too-short-list
     * Toast uses it as its context.
     */
    public static ActivityScreenExoPlayer instance;

    /**
     * Previous, next and playItem reset this to true and the loop icon to its off image, because
     * each of them installs a new plain source.
     */
    public boolean loopEnabled = true;
    /**
     * The initial value comes from the "isMute" extra. The sound button and the mute row in the
     * more dialog switch it.
     */
    public boolean muted;

    public List<VideoList> videoList;
    /**
     * The index into videoList of the current item. Previous stops at 0 and next stops at
     * videoList.size() - 1.
     */
    public int position;

    /**
     * Built once in onCreate. Every ProgressiveMediaSource in this class is created through it.
     */
    public DefaultDataSourceFactory dataSourceFactory;

    public android.os.CountDownTimer sleepTimer;

    public int timerMinutes;
    public int timerHours;
    public int timerTotalMinutes;
    /**
     * onStart registers it for the "Stop_play_video" action as not exported, and onStop
     * unregisters it, so it is only registered between those two calls.
     */
    public final app.player.listeners.StopPlayReceiver stopReceiver = new app.player.listeners.StopPlayReceiver(this);
    /**
     * screenWidth and screenHeight are read from the display metrics once in onCreate.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Unless the intent has "privateVdo", the player is silenced while the background service's
     * MediaPlayer is playing and otherwise set back to savedVolume. It does not consult muted.
     * Both instance and player must be set before it is called.
     */
    public static void updateVolume() {
        if (!instance.getIntent().hasExtra("privateVdo")) {
            MediaPlayer mediaPlayer = PlayerBackgroundSoundService.mediaPlayer;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                player.setVolume(0.0F);
            } else {
                player.setVolume(savedVolume);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2084 is the request code the mini-player button uses to open the overlay-permission
        // settings screen, so results for any other request code are ignored.
        if (requestCode != 2084) {
            return;
        }
        // The settings screen answers canceled either way, so the permission itself decides. Without
        // it the settings prompt is shown over the player.
        if (Settings.canDrawOverlays(this)) {
            startMiniPlayer();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new OverlayPermissionDialogListener(this, 0));
        builder.setNegativeButton("Cancel", new OverlayPermissionDialogListener(this, 1));
        builder.show();
    }

    public DefaultTimeBar progressBar;
    public ScreenExoPlayerBinding binding;

    /**
     * The uptime in milliseconds at which the scheduled hide is due, or C.TIME_UNSET when no hide
     * is pending.
     */
    public long hideAtMs;
    public final int hideDelayMs = 3000;
    /**
     * Two PlayerDeferredAction variants. updateProgress posts variant 0 on topLayout, showControls
     * posts variant 1, and both are cancelled through removeCallbacks.
     */
    public final PlayerDeferredAction progressRunnable = new PlayerDeferredAction(this, 0);
    public final PlayerDeferredAction hideRunnable = new PlayerDeferredAction(this, 1);

    /**
     * Refreshes the duration text and the time bar from the player, then schedules the next
     * refresh. The work stops by itself once the controls are hidden or playback is idle or ended.
     */
    public final void updateProgress() {
        // Returning here while the top bar is not visible stops the repost chain. hideControls
        // relies on this, and showControls calls this method again to restart it.
        if (!(topLayout.getVisibility() == View.VISIBLE)) {
            return;
        }
        long duration;
        long position;
        long bufferedPosition;
        if (player != null) {
            Timeline currentTimeline = player.getCurrentTimeline();
            long totalDurationUs;
            long windowStartUs;
            if (!currentTimeline.isEmpty()) {
                int currentWindowIndex = player.getCurrentMediaItemIndex();
                totalDurationUs = 0L;
                windowStartUs = 0L;
                // The loop runs only once, for the current window. For example, with window index
                // 2 and a duration of 95,000,000 µs, windowStartUs stays 0 and totalDurationUs
                // becomes 95,000,000, so the bar covers only the current item. An unknown duration
                // breaks out first and leaves the total at 0.
                for (int i = currentWindowIndex; i <= currentWindowIndex; i++) {
                    if (i == currentWindowIndex) {
                        windowStartUs = totalDurationUs;
                    }
                    currentTimeline.getWindow(i, timelineWindow);
                    long durationUs = timelineWindow.durationUs;
                    // -9223372036854775807L marks an unknown time
                    if (durationUs == C.TIME_UNSET) {
                        break;
                    }
                    totalDurationUs += durationUs;
                }
            } else {
                totalDurationUs = 0L;
                windowStartUs = 0L;
            }
            // The loop never adds an unset duration, so the microseconds converted here are 0 or a
            // real length. For example, 95,000,000 µs becomes 95,000 ms.
            duration = Util.usToMs(totalDurationUs);
            long windowStartMs = Util.usToMs(windowStartUs);
            // windowStartMs is always 0 here, so the position is simply the player's position
            // within the current item.
            position = player.getCurrentPosition() + windowStartMs;
            long playerBufferedPosition = player.getBufferedPosition();
            bufferedPosition = windowStartMs + playerBufferedPosition;
        } else {
            duration = 0L;
            bufferedPosition = 0L;
            position = 0L;
        }
        if (durationText != null) {
            // Util.getStringForTime writes into the shared formatBuilder. For 95,000 ms it gives
            // "01:35", and an hour or more adds an hours field.
            durationText.setText(Util.getStringForTime(formatBuilder, formatter, duration));
            StringBuilder sb = formatBuilder;
            Formatter formatter = ActivityScreenExoPlayer.this.formatter;
            // Adding 500 before dividing rounds to the nearest second. For example, 3,725,600 ms
            // gives 3726 s, which is 1 hour, 2 minutes and 6 seconds.
            long totalSeconds = ((duration == C.TIME_UNSET ? 0L : duration) + 500L) / 1000L;
            long seconds = totalSeconds % 60L;
            long minutes = (totalSeconds / 60L) % 60L;
            long hours = totalSeconds / 3600L;
            // The shared builder is cleared so the next format call does not add to the text just
            // produced.
            sb.setLength(0);

            ActivityScreenExoPlayer.hours = hours;
            ActivityScreenExoPlayer.minutes = minutes;

            String str = hours > 0L ?
                    formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                    formatter.format("%02d:%02d", minutes, seconds).toString();
        }
        if (progressBar != null) {
            progressBar.setPosition(position);
            progressBar.setBufferedPosition(bufferedPosition);
            progressBar.setDuration(duration);
        }
        // Any pending progress callback is cancelled before a new one is posted, so at most one
        // stays queued.
        removeCallbacks(progressRunnable);
        // 1 = idle, 3 = ready, 4 = ended
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // While actually playing, the next tick is aimed at the next multiple of 10 ms of
                // position. For example, a position of 12,344 gives 6 ms, and 12,349 gives 1,
                // which is raised to 11 because it is under 2. When paused or buffering the delay
                // is a flat 10 ms.
                delayMs = 10 - (position % 10);
                if (delayMs < 2) {
                    delayMs += 10;
                }
            } else {
                delayMs = 10;
            }
            // Once getDuration() reports 120000 or more, the delay is ten times longer. For example,
            // 6 ms becomes 60 ms.
            if (player.getDuration() >= 120000L) {
                delayMs *= 10;
            }
            // Posting on topLayout is what lets removeCallbacks, which also goes through
            // topLayout, cancel this callback.
            topLayout.postDelayed(progressRunnable, delayMs);
        }
    }

    @Override
    public void onClick(View view) {
        View dialogView;
        // Only the night-mode branch reads this. It starts as true and is cleared when night mode
        // is being switched off.
        boolean nightModeOn = true;
        if (view.getId() == R.id.iv_exo_back) {
            onBackPressed();
        } else if (view.getId() == R.id.iv_exo_playlist) {
            // Each press builds a new dialog and a new adapter and overwrites the fields. Portrait
            // uses PortPlaylistDialog and landscape uses a plain Dialog, and playItem dismisses
            // whichever of the two fields is set.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                portPlaylistDialog = new PortPlaylistDialog(this, R.style.CustomDialog1);
                dialogView = LayoutInflater.from(this).inflate(R.layout.view_dialog_screen_exo_playlist_port, null);
                portPlaylistView = dialogView.findViewById(R.id.rv_exo_playlist_port);
                portPlaylistDialog.setContentView(dialogView);
                WindowManager.LayoutParams layoutParams = portPlaylistDialog.getWindow().getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                portPlaylistDialog.getWindow().setAttributes(layoutParams);
                // MATCH_PARENT both ways, so the dialog fills the screen. In the other dialogs the
                // 1024 size is overwritten by the MATCH_PARENT call that follows.
                portPlaylistDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                RelativeLayout rl_empty = dialogView.findViewById(R.id.rl_empty);
                rl_empty.setOnClickListener(new PlayerMenuClickListener(this, 7));
                // The overlay rows are hidden and their progress polling and hide timer cancelled
                // while the list covers the screen.
                hideControls();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                portPlaylistView.setLayoutManager(linearLayoutManager);
                // The scroll is requested before the adapter is attached. The layout manager keeps
                // it as a pending position and applies it on the first layout, so the list opens
                // at the playing item.
                portPlaylistView.getLayoutManager().scrollToPosition(position);
                // The adapter receives the list, the current index and this activity as its
                // PlaybackCallback.
                playlistAdapter = new PlaylistAdapter(this, videoList, position, this);
                portPlaylistView.setAdapter(playlistAdapter);
                portPlaylistDialog.setOnDismissListener(new PlayerDismissListener(ActivityScreenExoPlayer.this, 0));
                portPlaylistDialog.show();
            } else {
                landPlaylistDialog = new Dialog(this, R.style.CustomDialog);
                landPlaylistDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The RIGHT gravity set here is replaced by CENTER a few lines below, and the
                // MATCH_PARENT size makes the window full screen either way.
                landPlaylistDialog.getWindow().setGravity(Gravity.RIGHT);
                landPlaylistDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                landPlaylistDialog.setCancelable(true);
                landPlaylistDialog.setContentView(R.layout.view_dialog_screen_exo_playlist_land);
                WindowManager.LayoutParams layoutParams2 = landPlaylistDialog.getWindow().getAttributes();
                layoutParams2.gravity = Gravity.CENTER;
                layoutParams2.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                landPlaylistDialog.getWindow().setAttributes(layoutParams2);
                landPlaylistDialog.getWindow().setLayout(1024, 1024);
                landPlaylistDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                ImageView iv_close = landPlaylistDialog.findViewById(R.id.iv_close);
                landPlaylistView = landPlaylistDialog.findViewById(R.id.rv_exo_playlist_land);
                RelativeLayout rl_empty = landPlaylistDialog.findViewById(R.id.rl_empty);
                rl_empty.setOnClickListener(new PlayerMenuClickListener(this,8));
                iv_close.setOnClickListener(new PlayerMenuClickListener(this, 9));
                hideControls();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                landPlaylistView.setLayoutManager(linearLayoutManager);
                landPlaylistView.getLayoutManager().scrollToPosition(position);
                playlistAdapter = new PlaylistAdapter(this, videoList, position, this);
                landPlaylistView.setAdapter(playlistAdapter);
                landPlaylistDialog.setOnDismissListener(new PlayerDismissListener(ActivityScreenExoPlayer.this, 1));
                landPlaylistDialog.show();
            }
        } else if (view.getId() == R.id.iv_exo_more) {
            // The more dialog is rebuilt on every press. The orientation picks its layout, and the
            // decoder, mute and mirror rows are recoloured from the current state before the
            // dialog is shown.
            moreDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // As with the landscape playlist, CENTER gravity and the MATCH_PARENT size below take
            // the place of this RIGHT gravity.
            moreDialog.getWindow().setGravity(Gravity.RIGHT);
            moreDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            moreDialog.setCancelable(true);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                moreDialog.setContentView(R.layout.view_dialog_screen_exo_more_port);
            } else {
                moreDialog.setContentView(R.layout.view_dialog_screen_exo_more_land);
            }

            WindowManager.LayoutParams layoutParams3 = moreDialog.getWindow().getAttributes();
            layoutParams3.gravity = Gravity.CENTER;
            layoutParams3.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            moreDialog.getWindow().setAttributes(layoutParams3);
            moreDialog.getWindow().setLayout(1024, 1024);
            moreDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            ImageView iv_close = moreDialog.findViewById(R.id.iv_exo_close);
            LinearLayout audio_track = moreDialog.findViewById(R.id.ll_exo_audio_track);
            LinearLayout rotateMirror = moreDialog.findViewById(R.id.ll_exo_mirror);
            final ImageView rotateMirrorIcon = moreDialog.findViewById(R.id.iv_exo_mirror);
            final TextView rotateMirrorText = moreDialog.findViewById(R.id.tv_exo_mirror);
            LinearLayout sleepMode = moreDialog.findViewById(R.id.ll_exo_sleep_mode);
            LinearLayout brightness = moreDialog.findViewById(R.id.ll_exo_brightness);
            LinearLayout popup = moreDialog.findViewById(R.id.ll_exo_popup);
            LinearLayout muteVideo = moreDialog.findViewById(R.id.ll_exo_mute);
            LinearLayout share = moreDialog.findViewById(R.id.ll_exo_share);
            final TextView hw = moreDialog.findViewById(R.id.tv_exo_hw_decoder);
            final TextView sw = moreDialog.findViewById(R.id.tv_exo_sw_decoder);
            LinearLayout fileInfo = moreDialog.findViewById(R.id.ll_exo_file_info);
            final ImageView mute = moreDialog.findViewById(R.id.iv_mute);
            RelativeLayout rl_empty = moreDialog.findViewById(R.id.rl_empty_1);
            RelativeLayout rl_empty1 = moreDialog.findViewById(R.id.rl_empty_2);
            // A non-focusable window does not take key input focus, so key presses go to the
            // window behind the dialog.
            moreDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            rl_empty.setOnClickListener(new PlayerMenuClickListener(this,10));
            // When the inflated layout has no iv_exo_close view, no close listener is attached.
            if (iv_close != null) {
                iv_close.setOnClickListener(new PlayerMenuClickListener(this,12));
            }
            rl_empty1.setOnClickListener(new PlayerMenuClickListener(this,13));

            final int mainColor = getResources().getColor(R.color.app_main_color);

            // Every static EventLogger call in this class comes after an EventLogger is
            // constructed with a context.
            new EventLogger(this);
            // The stored decoder choice defaults to 0, and 0 highlights the hardware entry in the
            // main colour. Any other value highlights the software entry.
            int currentDecoder = EventLogger.getPreferenceInt("video_decoder", 0);
            if (currentDecoder == 0) {
                hw.setTextColor(mainColor);
                sw.setTextColor(getResources().getColor(R.color.white));
            } else {
                sw.setTextColor(mainColor);
                hw.setTextColor(getResources().getColor(R.color.white));
            }

            // Opening this dialog also brings soundButton's icon back in line with muted.
            if (muted) {
                mute.setImageResource(R.drawable.ic_menu_mute);
                soundButton.setImageResource(R.drawable.ic_exo_sound_off);
            } else {
                mute.setImageResource(R.drawable.ic_exo_sound_on);
                soundButton.setImageResource(R.drawable.ic_exo_sound_on);
            }

            // TrackOrMuteClickListener is created with variant 0 for the audio-track row and
            // variant 1 for the mute row. The mute row's listener gets the mute icon.
            audio_track.setOnClickListener(new TrackOrMuteClickListener(this, audio_track, 0));

            if (!mirrored) {
                rotateMirrorText.setTextColor(getResources().getColor(R.color.white));
                rotateMirrorIcon.setImageResource(R.drawable.ic_menu_mirror);
            } else {
                rotateMirrorText.setTextColor(getResources().getColor(R.color.app_main_color));
                rotateMirrorIcon.setImageResource(R.drawable.ic_menu_mirror_selected);
            }
            rotateMirror.setOnClickListener(new MirrorToggleClickListener(this, rotateMirrorText, rotateMirrorIcon));

            popup.setOnClickListener(new PlayerMenuClickListener(this, 14));

            brightness.setOnClickListener(new PlayerMenuClickListener(this, 15));

            muteVideo.setOnClickListener(new TrackOrMuteClickListener(this, mute, 1));

            sleepMode.setOnClickListener(new PlayerMenuClickListener(this, 16));

            share.setOnClickListener(new PlayerMenuClickListener(this, 17));

            // Each decoder listener gets the tapped text, the main colour, the other text and its
            // own variant, 0 for hardware and 1 for software.
            hw.setOnClickListener(new DecoderOptionClickListener(this, hw, mainColor, sw, 0));

            sw.setOnClickListener(new DecoderOptionClickListener(this, sw, mainColor, hw, 1));

            fileInfo.setOnClickListener(new PlayerMenuClickListener(this, 11));

            moreDialog.show();
        } else if (view.getId() == R.id.iv_exo_unlock) {
            setLocked(false);
        } else if (view.getId() == R.id.iv_exo_loop) {
            // loopEnabled is true while the plain source is set. Pressing the button wraps the
            // current item in a LoopingMediaSource and flips the flag; pressing it again restores the
            // plain source. The icon follows the flag.
            if (loopEnabled) {
                loopEnabled = false;

                // The path goes through Uri.parse here, as it does in onCreate, while previous,
                // next and playItem wrap it with Uri.fromFile.
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(((VideoList) videoList.get(position)).getvData()));

                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);

                // setMediaSource with a single source also resets the player to the default
                // position of the new source, so switching looping on or off restarts the current
                // video.
                player.setMediaSource(loopingMediaSource);
                loopButton.setImageResource(R.drawable.ic_exo_shuffle_on);
            } else {
                loopEnabled = true;
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(((VideoList) videoList.get(position)).getvData()));
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                player.setMediaSource(mediaSource);
                loopButton.setImageResource(R.drawable.ic_exo_shuffle_off);
            }
        } else if (view.getId() == R.id.iv_exo_bright) {
            showBrightnessDialog();
        } else if (view.getId() == R.id.iv_exo_timer_off || view.getId() == R.id.rl_timer) {
            showTimerDialog();
        } else if (view.getId() == R.id.iv_exo_night_mode) {
            if (!nightMode) {
                WindowManager.LayoutParams layoutParams4 = getWindow().getAttributes();
                // Night mode halves the window alpha. nightModeOn records the new state after the toggle.
                layoutParams4.alpha = 0.5f;
                getWindow().setAttributes(layoutParams4);
                nightModeButton.setImageResource(R.drawable.ic_exo_night_mode_on);
            } else {
                WindowManager.LayoutParams layoutParams5 = getWindow().getAttributes();
                layoutParams5.alpha = 1f;
                getWindow().setAttributes(layoutParams5);
                nightModeButton.setImageResource(R.drawable.ic_exo_night_mode_off);
                nightModeOn = false;
            }
            nightMode = nightModeOn;

        } else if (view.getId() == R.id.iv_exo_mini_player) {

            if (!Settings.canDrawOverlays(getApplicationContext())) {
                //If the draw over permission is not available open the settings screen
                //to grant the permission.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The result comes back to onActivityResult with the same code 2084, which then
                // either starts the mini player or shows the permission prompt.
                startActivityForResult(intent, 2084);
                return;
            }

            startMiniPlayer();

        } else if (view.getId() == R.id.iv_exo_lock) {
            setLocked(true);
        } else if (view.getId() == R.id.iv_exo_rotation) {
            new EventLogger(this);
            // The stored value steps 0 to 1, 1 to 2, and anything else to 0. 0 means auto-rotate,
            // 1 means landscape and 2 means portrait, matching what onResume applies. The default
            // 2 means the first press switches to auto-rotate.
            int currentOrientation = EventLogger.getPreferenceInt("video_orientation", 2);
            if (currentOrientation == 0) {
                Toast.makeText(getApplicationContext(), "Landscape Locked", Toast.LENGTH_SHORT).show();
                new EventLogger(this);
                EventLogger.setPreferenceInt(1, "video_orientation");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else if (currentOrientation == 1) {
                Toast.makeText(getApplicationContext(), "Portrait Locked", Toast.LENGTH_SHORT).show();
                new EventLogger(this);
                EventLogger.setPreferenceInt(2, "video_orientation");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                Toast.makeText(getApplicationContext(), "Auto Rotate", Toast.LENGTH_SHORT).show();
                new EventLogger(this);
                EventLogger.setPreferenceInt(0, "video_orientation");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else if (view.getId() == R.id.iv_exo_hide) {
            // The extra tool buttons are revealed and the hide button itself is removed.
            miniPlayerButton.setVisibility(View.VISIBLE);
            loopButton.setVisibility(View.VISIBLE);
            brightButton.setVisibility(View.VISIBLE);
            getIntent().hasExtra("privateVdo");
            timerOffButton.setVisibility(View.VISIBLE);
            nightModeButton.setVisibility(View.VISIBLE);
            screenshotButton.setVisibility(View.VISIBLE);
            hideButton.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_exo_sound_on) {
            // Unmuting restores savedVolume, not a fixed level, and muting sets the volume to 0.
            // The background-service check that updateVolume makes is not made here.
            if (muted) {
                muted = false;
                soundButton.setImageResource(R.drawable.ic_exo_sound_on);
                player.setVolume(savedVolume);
            } else {
                muted = true;
                soundButton.setImageResource(R.drawable.ic_exo_sound_off);
                player.setVolume(0);
            }
        } else if (view.getId() == R.id.iv_exo_screen) {
            // resize modes: 0 = fit, 3 = fill, 4 = zoom
            int currentMode = resizeMode;
            // Any resizeMode value other than these three leaves the mode and the icon unchanged.
            if (currentMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                screenButton.setImageResource(R.drawable.ic_exo_stretch);
            } else if (currentMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                screenButton.setImageResource(R.drawable.ic_exo_crop);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
            } else if (currentMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                screenButton.setImageResource(R.drawable.ic_exo_fit_to_screen);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
            }

        } else if (view.getId() == R.id.iv_exo_prev) {
            if (player != null) {
                // At the first item the player goes back to its default position in the current
                // item, and position is left at 0.
                if (position - 1 >= 0) {
                    position--;

                    MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(((VideoList) videoList.get(position)).getvData())));

                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

                    // Each new source is set only after stop() and a seek to 0, so the new item
                    // starts from its beginning.
                    player.stop();
                    player.seekTo(0L);
                    player.setMediaSource(mediaSource);
                    player.prepare();

                    loopEnabled = true;
                    loopButton.setImageResource(R.drawable.ic_exo_shuffle_off);

                } else {
                    player.seekToDefaultPosition();
                }
                // The background sound service keeps its own index, which moves independently of
                // position. It steps back only while it plays and its index is above 0.
                if (getIntent().hasExtra("privateVdo") || PlayerBackgroundSoundService.mediaPlayer == null || PlayerBackgroundSoundService.currentIndex <= 0) {
                    return;
                }
                // The old MediaPlayer is stopped, released and replaced, and the notification title
                // and thumbnail are refreshed for the new entry.
                PlayerBackgroundSoundService.mediaPlayer.stop();
                PlayerBackgroundSoundService.mediaPlayer.release();
                PlayerBackgroundSoundService.toggleCount = 0;
                PlayerBackgroundSoundService.currentIndex--;
                // The new MediaPlayer is created from the service's own list at its new index,
                // which is separate from this activity's videoList and position.
                PlayerBackgroundSoundService.mediaPlayer = MediaPlayer.create(this, Uri.parse(((VideoList) PlayerBackgroundSoundService.videoList.get(PlayerBackgroundSoundService.currentIndex)).getvData()));
                PlayerBackgroundSoundService.mediaPlayer.setVolume(100, 100);
                PlayerBackgroundSoundService.mediaPlayer.start();

                PlayerBackgroundSoundService.remoteViews.setTextViewText(R.id.title, new File(((VideoList) PlayerBackgroundSoundService.videoList.get(PlayerBackgroundSoundService.currentIndex)).getvData()).getName());
                PlayerBackgroundSoundService.thumbnail = ThumbnailUtils.createVideoThumbnail(((VideoList) PlayerBackgroundSoundService.videoList.get(PlayerBackgroundSoundService.currentIndex)).getvData(), MediaStore.Video.Thumbnails.MINI_KIND);
                PlayerBackgroundSoundService.remoteViews.setImageViewBitmap(R.id.custimage, PlayerBackgroundSoundService.thumbnail);
                // Notifying with the same id 0 replaces the notification that is already shown,
                // instead of adding a second one.
                PlayerBackgroundSoundService.notificationManager.notify(0, PlayerBackgroundSoundService.notification);
            }
        } else if (view.getId() == R.id.iv_exo_play) {
            // Both playing and the player's playWhenReady flip together, and the icon shows the
            // opposite action.
            if (playing) {
                playing = false;
                player.setPlayWhenReady(false);
                playButton.setImageResource(R.drawable.ic_exo_play);
            } else {
                playing = true;
                player.setPlayWhenReady(true);
                playButton.setImageResource(R.drawable.ic_exo_pause);
            }
            if (getIntent().hasExtra("privateVdo")) return;
            // The service notification is refreshed after every play or pause, unless the intent
            // has "privateVdo".
            PlayerBackgroundSoundService.updateNotification(this);
        } else if (view.getId() == R.id.iv_exo_next) {
            playNext();
        }
    }

    /**
     * Moves to the next list item, with the same stop, seek, set and prepare order that previous
     * uses. At the last item it only finishes the screen once playback has ended, and otherwise
     * leaves the player alone.
     */
    public final void playNext() {
        if (player != null) {
            if (position + 1 < videoList.size()) {
                position++;

                MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(((VideoList) videoList.get(position)).getvData())));
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

                player.stop();
                player.seekTo(0L);
                player.setMediaSource(mediaSource);
                player.prepare();

                loopEnabled = true;
                loopButton.setImageResource(R.drawable.ic_exo_shuffle_off);

            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                finish();
            }
            // The background service advances on its own index check, whether or not the player
            // itself moved above.
            if (!getIntent().hasExtra("privateVdo") && PlayerBackgroundSoundService.mediaPlayer != null && PlayerBackgroundSoundService.currentIndex < PlayerBackgroundSoundService.videoList.size() - 1) {
                PlayerBackgroundSoundService.mediaPlayer.stop();
                PlayerBackgroundSoundService.mediaPlayer.release();
                PlayerBackgroundSoundService.toggleCount = 0;
                PlayerBackgroundSoundService.currentIndex++;
                PlayerBackgroundSoundService.mediaPlayer = MediaPlayer.create(this, Uri.parse(((VideoList) PlayerBackgroundSoundService.videoList.get(PlayerBackgroundSoundService.currentIndex)).getvData()));
                PlayerBackgroundSoundService.mediaPlayer.setVolume(100, 100);
                PlayerBackgroundSoundService.mediaPlayer.start();

                PlayerBackgroundSoundService.remoteViews.setTextViewText(R.id.title, new File(((VideoList) PlayerBackgroundSoundService.videoList.get(PlayerBackgroundSoundService.currentIndex)).getvData()).getName());
                PlayerBackgroundSoundService.thumbnail = ThumbnailUtils.createVideoThumbnail(((VideoList) PlayerBackgroundSoundService.videoList.get(PlayerBackgroundSoundService.currentIndex)).getvData(), MediaStore.Video.Thumbnails.MINI_KIND);
                PlayerBackgroundSoundService.remoteViews.setImageViewBitmap(R.id.custimage, PlayerBackgroundSoundService.thumbnail);
                PlayerBackgroundSoundService.notificationManager.notify(0, PlayerBackgroundSoundService.notification);
            }
        }
    }

    @Override
    public final void playItem(int index) {
        position = index;
        player.stop();
        player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(videoList.get(position).getvData())))));
        player.prepare();
        loopEnabled = true;
        loopButton.setImageResource(R.drawable.ic_exo_shuffle_off);
        if (portPlaylistDialog != null) portPlaylistDialog.dismiss();
        if (landPlaylistDialog != null) landPlaylistDialog.dismiss();
    }

    public RecyclerView portPlaylistView, landPlaylistView;
    public Dialog moreDialog, landPlaylistDialog, timerDialog;
    public PortPlaylistDialog portPlaylistDialog;

    public PlaylistAdapter playlistAdapter;

    /**
     * formatter writes into formatBuilder, so they share one buffer, and updateProgress clears it
     * before each manual format.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView runs below, because Android
        // rejects feature requests once content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getActionBarCompat() != null) getActionBarCompat().hide();

        // The layout is inflated by hand, and the six views the binding needs are checked before
        // the binding is built.
        View root = getLayoutInflater().inflate(R.layout.view_screen_exo_player, null, false);
        LinearLayout brightLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.bright_ll, root);
        SeekBar brightSeek = (SeekBar) ViewBindings.findChildViewById(R.id.brightseek, root);
        TextView progressText = (TextView) ViewBindings.findChildViewById(R.id.exo_progress_text_view, root);
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(R.id.playerView, root);
        LinearLayout volumeLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.volum_ll, root);
        SeekBar volumeSeek = (SeekBar) ViewBindings.findChildViewById(R.id.volumeseek, root);
        // the first required view that is missing from the layout
        int missingId = 0;
        if (brightLayout == null) {
            missingId = R.id.bright_ll;
        } else if (brightSeek == null) {
            missingId = R.id.brightseek;
        } else if (progressText == null) {
            missingId = R.id.exo_progress_text_view;
        } else if (playerView == null) {
            missingId = R.id.playerView;
        } else if (volumeLayout == null) {
            missingId = R.id.volum_ll;
        } else if (volumeSeek == null) {
            missingId = R.id.volumeseek;
        }
        if (missingId != 0) {
            // The exception message ends with the full resource name of the first missing view, in
            // the order the checks are listed above.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ScreenExoPlayerBinding((RelativeLayout) root, brightLayout, brightSeek, progressText, playerView, volumeLayout, volumeSeek);
        setContentView(binding.root);
        // Immersive sticky mode with a hidden navigation bar lets a swipe bring the system bars
        // back briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        applyTransparentBars();

        // Stored before the list checks below, which may show a Toast through it.
        instance = this;
        window = getWindow();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        new EventLogger(this);
        // The stored value, or 0.5 when none is stored, is applied as the window brightness in the
        // 0 to 1 range.
        brightness = EventLogger.appContext.getSharedPreferences("appname_prefs", MODE_PRIVATE).getFloat("bright_exo", (float) 0.5);
        windowParams = getWindow().getAttributes();
        windowParams.screenBrightness = brightness;
        getWindow().setAttributes(windowParams);

        // The timeline window and the formatter pair must exist before the first updateProgress
        // call further down.
        timelineWindow = new Timeline.Window();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        playing = false;
        if (getIntent().hasExtra("FolderName")) getIntent().getStringExtra("FolderName");
        // The index into whichever list is chosen below, with 0 as the default.
        position = getIntent().getIntExtra("vdoPosition", 0);
        muted = getIntent().getBooleanExtra("isMute", false);
        if (getIntent().hasExtra("isNotification"))
            getIntent().getBooleanExtra("isNotification", false);
        if (getIntent().hasExtra("playWhenReady"))
            playWhenReady = getIntent().getBooleanExtra("playWhenReady", true);

        String fileName = null;

        // With "fromVdoWa", "fromVdo" or "fromVdoPlayList", the path comes from "vdoPath". Without
        // a "list" extra, it is the holder's item at position. With a "list" extra, the path stays
        // null here and is set from that list below.
        if (getIntent().hasExtra("fromVdoWa") || getIntent().hasExtra("fromVdo") || getIntent().hasExtra("fromVdoPlayList")) {
            fileName = getIntent().getStringExtra("vdoPath");
        } else if (!getIntent().hasExtra("list")) {
            fileName = ((VideoList) VideoListHolder.videos.get(position)).getvData();
        }
        videoPath = fileName;

        if (getIntent().hasExtra("current"))
            startPosition = getIntent().getLongExtra("current", 0);

        // The shared holder list is used for "fromVdoPlayList" or when there is no "list" extra.
        // Otherwise the serialized list is used. For example, a 3-item serialized list with
        // vdoPosition 3 shows the toast and finishes.
        if (getIntent().hasExtra("fromVdoPlayList") || !getIntent().hasExtra("list")) {
            videoList = VideoListHolder.videos;
        } else {
            videoList = (List) getIntent().getSerializableExtra("list");
            if (videoList.size() <= position) {
                Toast.makeText(instance, "Failed to play video, please try again.", Toast.LENGTH_SHORT).show();
                finish();
                // Returning here skips the rest of onCreate, so no player is built and no buttons
                // are wired for this screen.
                return;
            }
            videoPath = ((VideoList) videoList.get(position)).getvData();
        }

        // Touches on the player view go to PlayerSwipeGestureListener.
        binding.playerView.setOnTouchListener(new PlayerSwipeGestureListener(this));

        // These lookups succeed because the inflated root was set as the content view above.
        topLayout = findViewById(R.id.rl_exo_top_lay);
        toolsLayout = findViewById(R.id.ll_exo_tools);
        bottomLayout = findViewById(R.id.ll_exo_btm_lay);
        titleText = findViewById(R.id.tv_exo_title);
        backButton = findViewById(R.id.iv_exo_back);
        playlistButton = findViewById(R.id.iv_exo_playlist);
        moreButton = findViewById(R.id.iv_exo_more);
        unlockButton = findViewById(R.id.iv_exo_unlock);
        loopButton = findViewById(R.id.iv_exo_loop);
        brightButton = findViewById(R.id.iv_exo_bright);
        timerOffButton = findViewById(R.id.iv_exo_timer_off);
        timerText = findViewById(R.id.tv_timer);
        timerLayout = findViewById(R.id.rl_timer);
        nightModeButton = findViewById(R.id.iv_exo_night_mode);
        screenshotButton = findViewById(R.id.iv_exo_screenshot);
        miniPlayerButton = findViewById(R.id.iv_exo_mini_player);
        lockButton = findViewById(R.id.iv_exo_lock);
        rotationButton = findViewById(R.id.iv_exo_rotation);
        hideButton = findViewById(R.id.iv_exo_hide);
        soundButton = findViewById(R.id.iv_exo_sound_on);
        screenButton = findViewById(R.id.iv_exo_screen);
        prevButton = findViewById(R.id.iv_exo_prev);
        playButton = findViewById(R.id.iv_exo_play);
        nextButton = findViewById(R.id.iv_exo_next);
        TextView positionText = findViewById(R.id.exo_position);
        durationText = findViewById(R.id.exo_duration1);
        progressBar = findViewById(R.id.exo_progress);

        backButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        loopButton.setOnClickListener(this);
        brightButton.setOnClickListener(this);
        timerLayout.setOnClickListener(this);
        timerOffButton.setOnClickListener(this);
        nightModeButton.setOnClickListener(this);
        screenshotButton.setOnClickListener(this);
        miniPlayerButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        rotationButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        getIntent().hasExtra("privateVdo");

        if (playWhenReady) {
            playButton.setImageResource(R.drawable.ic_exo_pause);
        } else {
            playButton.setImageResource(R.drawable.ic_exo_play);
        }

        // A single video opened with "fromVdoWa" or "fromVdo" has no list to step through, so
        // previous and next are disabled and the playlist button is hidden.
        if (getIntent().hasExtra("fromVdoWa") || getIntent().hasExtra("fromVdo")) {
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
            playlistButton.setVisibility(View.GONE);
        } else {
            prevButton.setEnabled(true);
            nextButton.setEnabled(true);
            playlistButton.setVisibility(View.VISIBLE);
        }

        File f = new File(videoPath);
        // The "fileName" extra takes priority as the title. Otherwise the last path segment of
        // videoPath is shown.
        if (getIntent().hasExtra("fileName")) {
            String fileNameStr = getIntent().getStringExtra("fileName");
            titleText.setText(fileNameStr);
        } else {
            titleText.setText(f.getName());
        }

        if (muted) {
            soundButton.setImageResource(R.drawable.ic_exo_sound_off);
        } else {
            soundButton.setImageResource(R.drawable.ic_exo_sound_on);
        }

        // This call runs before the new player is built below, and it only acts if the top bar is
        // already visible.
        updateProgress();

        trackSelector = new DefaultTrackSelector(this);
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        // Video track selection is limited to standard-definition sizes.
        parametersBuilder.setMaxVideoSizeSd();
        trackSelector.setParameters(parametersBuilder);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        builder.setTrackSelector(trackSelector);
        player = builder.build();

        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoPath));

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        // Passing false keeps the source's default start. The seek to startPosition comes after
        // prepare, further down.
        player.setMediaSources(Collections.singletonList(mediaSource), false);
        player.prepare();

        player.addListener(new PlayerEventListener(this));
        showControls();
        // A new Handler with no argument posts to this thread's looper, and variant 2 of
        // PlayerDeferredAction runs 100 ms later.
        new Handler().postDelayed(new PlayerDeferredAction(this, 2), 100L);
        playing = playWhenReady;

        // 0 is a fully transparent ARGB colour, so the shutter shows nothing before the first
        // frame.
        binding.playerView.setShutterBackgroundColor(0);
        binding.playerView.setPlayer(player);
        binding.playerView.requestFocus();

        // A timeout of 0 stops the PlayerView's built-in controller from hiding by itself, and
        // with hide-on-touch off a tap does not hide it either. This activity's own bars are
        // hidden by hideRunnable instead.
        binding.playerView.setControllerShowTimeoutMs(0);
        binding.playerView.setControllerHideOnTouch(false);

        // Captured before muting, so unmuting later brings back the player's original volume
        // instead of 0.
        savedVolume = player.getVolume();
        if (muted) {
            player.setVolume(0);
        }

        player.seekTo(startPosition);

        binding.playerView.setControllerVisibilityListener(new ControllerVisibilityListener());

        PlayerClickListener playerClickDetector = new PlayerClickListener(12, this);
        binding.playerView.setOnClickListener(playerClickDetector);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        WindowManager.LayoutParams brightnessParams = window.getAttributes();
        new EventLogger(getApplicationContext());
        // The brightness stored by the brightness dialog ("bright_exo", 0 to 1) is applied again.
        float brightnessNow = EventLogger.appContext.getSharedPreferences("appname_prefs", MODE_PRIVATE).getFloat("bright_exo", (float) 0.5);
        brightnessParams.screenBrightness = brightnessNow;
        window.setAttributes(brightnessParams);

        // The screen size is read once here.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // locked is still false at this point, so this always shows the controls and clears a lock
        // stored by an earlier screen.
        if (!locked) {
            setLocked(locked);
        } else {
            findViewById(R.id.iv_exo_unlock).setVisibility(locked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of the stop receiver, and
        // onStop undoes this registration.
        androidx.core.content.ContextCompat.registerReceiver(this, stopReceiver, new android.content.IntentFilter("Stop_play_video"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Same rule as updateVolume, except that a user mute is respected: while muted, the volume
        // is left alone.
        if (!getIntent().hasExtra("privateVdo") && !muted) {
            if (PlayerBackgroundSoundService.mediaPlayer != null && PlayerBackgroundSoundService.mediaPlayer.isPlaying()) {
                player.setVolume(0);
            } else {
                player.setVolume(savedVolume);
            }
        }
        updateProgress();
        new EventLogger(this);
        // 0 applies the sensor orientation, 1 sensor landscape and any other value portrait, so
        // the default 2 opens in portrait.
        int currentOrientation = EventLogger.getPreferenceInt("video_orientation", 2);
        if (currentOrientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else if (currentOrientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // After a return from the service, skip this once and clear the flag. Leaving the screen
        // for good releases the player; any other pause pauses playback for the return.
        if (resumedFromService) {
            resumedFromService = false;
        } else if (isFinishing()) {
            releasePlayer();
        } else {
            // Leaving the screen while it plays hands the sound to the background service.
            if (playing && !getIntent().hasExtra("privateVdo")) {
                // The list, index and current position in milliseconds are passed so the service
                // can continue from the same point.
                startService(new Intent(this, PlayerBackgroundSoundService.class).putExtra("list", (Serializable) videoList)
                        .putExtra("position", position).putExtra("current", player.getCurrentPosition()));
            }
            playing = false;
            player.setPlayWhenReady(false);
            playButton.setImageResource(R.drawable.ic_exo_play);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Matches the registration in onStart. Because the two calls come in pairs, unregistering
        // does not meet an unregistered receiver.
        unregisterReceiver(stopReceiver);
    }

    @Override
    public final void onBackPressed() {
        // The player is released before the default back handling finishes the activity.
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // While in picture-in-picture the overlay rows are hidden, and they return once it ends.
        if (isInPictureInPictureMode) {
            hideControls();
        } else {
            showControls();
        }
    }


    /**
     * Sets the lock and applies it to the view. Locking hides all three rows and shows only the
     * unlock button. Unlocking shows them again and restarts the hide timer through showControls.
     */
    public final void setLocked(boolean isLocked) {
        locked = isLocked;
        // The swipe listener reads the lock from the preference.
        com.google.android.gms.internal.ads.AppPrefs.writeBoolean(this, "video_lock", locked);
        findViewById(R.id.rl_exo_top_lay).setVisibility(locked ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_exo_btm_lay).setVisibility(locked ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_exo_tools).setVisibility(locked ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_exo_unlock).setVisibility(locked ? View.VISIBLE : View.GONE);
        if (locked) {
            hideControls();
        } else {
            showControls();
        }
    }

    /**
     * Every option is first reset to the unselected colour, and then the one matching
     * "video_timer" is turned white. 0 is off, 15, 30, 45 and 60 are minutes, and 1 is stop. Any
     * other value leaves all options unselected. The six text fields must already come from the
     * open timer dialog.
     */
    public final void highlightTimer() {
        timerOffText.setTextColor(getResources().getColor(R.color.frag_n_select_color));
        timer15Text.setTextColor(getResources().getColor(R.color.frag_n_select_color));
        timer30Text.setTextColor(getResources().getColor(R.color.frag_n_select_color));
        timer45Text.setTextColor(getResources().getColor(R.color.frag_n_select_color));
        timer60Text.setTextColor(getResources().getColor(R.color.frag_n_select_color));
        timerStopText.setTextColor(getResources().getColor(R.color.frag_n_select_color));
        TextView textView;
        new EventLogger(this);
        int timer = EventLogger.getPreferenceInt("video_timer", 0);
        if (timer == 0) {
            textView = timerOffText;
        } else {
            if (timer == 15) {
                textView = timer15Text;
            } else if (timer == 30) {
                textView = timer30Text;
            } else {
                if (timer == 45) {
                    textView = timer45Text;
                } else if (timer == 60) {
                    textView = timer60Text;
                } else if (timer == 1) {
                    textView = timerStopText;
                } else {
                    return;
                }
            }
        }
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * All three rows become visible and the single pending hide is replaced. For example, at an
     * uptime of 50,000 ms, hideAtMs becomes 53,000 and hideRunnable fires then.
     */
    public final void showControls() {
        topLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        removeCallbacks(hideRunnable);
        if (hideDelayMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + hideDelayMs;
            topLayout.postDelayed(hideRunnable, hideDelayMs);
        } else {
            hideAtMs = C.TIME_UNSET;
        }
        // Polling stopped by hideControls starts again.
        updateProgress();
    }

    /**
     * Hides the rows and cancels both the progress and the hide callbacks, so nothing is left
     * queued on topLayout.
     */
    public final void hideControls() {
        topLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
        hideAtMs = C.TIME_UNSET;
    }

    /**
     * Both runnables are only ever posted on topLayout, so removing them from topLayout cancels
     * them. A null argument is ignored.
     */
    public final void removeCallbacks(PlayerDeferredAction controlsRunnable) {
        if (controlsRunnable != null) {
            topLayout.removeCallbacks(controlsRunnable);
        }
    }

    public final void startMiniPlayer() {

        // A "fromVdoWa" launch carries no list, so a one-item list is built from videoPath for the
        // floating window.
        if (getIntent().hasExtra("fromVdoWa")) {
            videoList = new ArrayList<>();
            videoList.add(new VideoList(0, null, null, videoPath, null, null, null, null, null, null));
        }

        Intent intent = new Intent(this, FloatingWindowService.class);
        intent.putExtra("position", position);
        intent.putExtra("list", (Serializable) videoList);
        // The position is copied into the intent before finish, because finishing makes onPause
        // release the player unless resumedFromService is set.
        intent.putExtra("current", player.getCurrentPosition());
        startService(intent);
        // The background sound service is stopped so the floating window is the only thing
        // playing.
        stopService(new Intent(this, PlayerBackgroundSoundService.class));

        ContextWrapper cw = new ContextWrapper(this);
        finish();
    }

    /**
     * Each call builds a new timer dialog and rebinds the six option fields to its views.
     * highlightTimer needs those fields, so it runs only after they are found.
     * PlayerMenuClickListener variants 0 to 6 are attached to the close icon and the six options
     * in that order.
     */
    public final void showTimerDialog() {
        timerDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog.setContentView(R.layout.view_dialog_screen_exo_timer);
        WindowManager.LayoutParams layoutParams = timerDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        timerDialog.getWindow().setAttributes(layoutParams);
        timerDialog.getWindow().setLayout(1024, 1024);
        timerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView iv_close = timerDialog.findViewById(R.id.iv_close);
        timerOffText = timerDialog.findViewById(R.id.iv_timer_off);
        timer15Text = timerDialog.findViewById(R.id.iv_timer_15m);
        timer30Text = timerDialog.findViewById(R.id.iv_timer_30m);
        timer45Text = timerDialog.findViewById(R.id.iv_timer_45m);
        timer60Text = timerDialog.findViewById(R.id.iv_timer_60m);
        timerStopText = timerDialog.findViewById(R.id.iv_timer_stop);
        highlightTimer();
        iv_close.setOnClickListener(new PlayerMenuClickListener(this,0));
        timerOffText.setOnClickListener(new PlayerMenuClickListener(this,1));
        timer15Text.setOnClickListener(new PlayerMenuClickListener(this,2));
        timer30Text.setOnClickListener(new PlayerMenuClickListener(this,3));
        timer45Text.setOnClickListener(new PlayerMenuClickListener(this,4));
        timer60Text.setOnClickListener(new PlayerMenuClickListener(this,5));
        timerStopText.setOnClickListener(new PlayerMenuClickListener(this,6));
        timerDialog.show();
    }

    public final void showBrightnessDialog() {
        final Dialog brightDialog = new Dialog(this, R.style.CustomDialog);
        brightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        brightDialog.getWindow().setGravity(Gravity.CENTER);
        brightDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        brightDialog.setCancelable(true);
        brightDialog.setContentView(R.layout.view_dialog_screen_brightness_exo);
        SeekBar brightSeek = brightDialog.findViewById(R.id.brightseek);
        final TextView progressText = brightDialog.findViewById(R.id.exo_progress_text_view);
        ImageView iv_close = brightDialog.findViewById(R.id.iv_close);
        new EventLogger(this);
        // The stored 0 to 1 brightness is scaled to the 0 to 100 seek range and truncated. For
        // example, 0.5 gives 50 and 0.257 gives 25.
        int progress = (int) (EventLogger.appContext.getSharedPreferences("appname_prefs", MODE_PRIVATE).getFloat("bright_exo", (float) 0.5) * 100);
        brightSeek.setProgress(progress);
        progressText.setText(Integer.toString(progress));
        iv_close.setOnClickListener(new DismissDialogClickListener(brightDialog, 0));
        // BrightnessSeekListener receives this activity and the percentage text, so that text can
        // follow the seek bar.
        brightSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this, progressText));
        brightDialog.show();
    }
}
