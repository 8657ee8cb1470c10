/*
 * Plays the listed video files with a MediaPlayer while an ongoing notification offers previous,
 * play/pause, next, close and open controls. The first start intent that carries "list",
 * "position" and "current" creates the player and posts the notification. Each notification button
 * sends an action intent back to this service, and onStartCommand passes that action to a static
 * method. All playback state is static, so these methods, the notification and
 * ActivityScreenExoPlayer work on the same player and list. When the screen's player exists,
 * playNext and playPrevious also move the screen to the adjacent item. onDestroy releases the
 * player and cancels the notifications.
 */
package com.zenlavex.hdvideo.playvideo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import handlers.CompletionListener;
import handlers.PlayerBinder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import support.ShutdownReceiver;

public class PlayerBackgroundSoundService extends Service {
    /**
     * Null until a start command's setup creates it, and null again after onDestroy; the static
     * methods check it before they act.
     */
    public static MediaPlayer mediaPlayer;
    public static NotificationManager notificationManager;
    /**
     * Replaced whole by the start intent's "list" extra. currentIndex points into it, and only
     * playNext and playPrevious move it, keeping it between 0 and size - 1.
     */
    public static List<VideoList> videoList = new ArrayList<>();
    public static int currentIndex = 0;
    public static Notification notification;
    public static RemoteViews remoteViews;
    /**
     * Playback time in ms, captured when togglePlayPause pauses; the resume branch seeks the new
     * player to it.
     */
    public static long savedPosition;
    public static Bitmap thumbnail;
    /**
     * Its parity chooses the togglePlayPause branch: an even value pauses and an odd value
     * resumes. The count rises by one on each press.
     */
    public static int toggleCount;
    /**
     * Start time in ms from the "current" extra.
     */
    public static int startPosition = 0;
    /**
     * Last time handed to the player screen by openPlayerActivity; if no player exists, the value
     * from the previous call is reused.
     */
    public static int pausePosition = 0;

    public final ShutdownReceiver shutdownReceiver = new ShutdownReceiver(2);
    /**
     * Returned by onBind.
     */
    public final PlayerBinder binder = new PlayerBinder();
    /**
     * Kept per instance, not static. The first non-null start intent sets it, so setup and
     * receiver registration happen once per service instance; later starts only run their action.
     */
    public boolean started;

    @Override
    public IBinder onBind(Intent bindIntent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // mediaPlayer and notification are static and set only by a start command whose setup
        // worked; a released player is not kept for later callers.
        if (started) {
            // The receiver is registered only in the started branch, and unregistering a receiver
            // that was never registered throws IllegalArgumentException.
            unregisterReceiver(shutdownReceiver);
        }
        if (mediaPlayer != null) {
            // stop and then release free the native player. Setting it to null makes the static
            // methods' null checks skip their work after the service is destroyed.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (notification != null) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, including the id 0 used
        // throughout.
        notificationManager.cancelAll();
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        // Actions are handled before setup, so a button press on a running service takes effect at
        // once. A START_STICKY restart brings a null intent, which skips both blocks.
        if (startIntent != null && startIntent.getAction() != null) {
            switch (startIntent.getAction()) {
                case "com.video.newvideoplayer.previous":
                    playPrevious(this);
                    break;
                case "com.video.newvideoplayer.next":
                    playNext(this);
                    break;
                case "com.video.newvideoplayer.play":
                    togglePlayPause(this);
                    break;
                // Sent by a tap on the notification body (R.id.notilayout).
                case "com.video.newvideoplayer.lay":
                    openPlayerActivity(this);
                    break;
                case "com.video.newvideoplayer.close":

                    // The player is paused first. stopService then leads to onDestroy, which stops
                    // and releases the player and cancels the notifications again.
                    mediaPlayer.pause();
                    ActivityScreenExoPlayer.updateVolume();
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                    Intent stopIntent = new Intent(this, PlayerBackgroundSoundService.class);

                    stopService(stopIntent);

                    break;
            }
        }

        // Any non-null intent reaches this block while started is false, including a button
        // action. If that intent has no "list" extra, videoList becomes null, the get below
        // throws, and the catch stops the service.
        if (!started && startIntent != null) {
            started = true;

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
            registerReceiver(shutdownReceiver, intentFilter);

            videoList = (List<VideoList>) startIntent.getSerializableExtra("list");
            currentIndex = startIntent.getIntExtra("position", 0);
            // The long is narrowed to int, which holds for times up to Integer.MAX_VALUE ms, about
            // 24.8 days.
            startPosition = (int) startIntent.getLongExtra("current", 0);

            try {
                // MediaPlayer.create returns a prepared player or null. On null the next call
                // throws, and the catch stops the service.
                mediaPlayer = MediaPlayer.create(this, Uri.parse(videoList.get(currentIndex).getvData()));
                mediaPlayer.setVolume(100, 100);
                // The seek comes before start, so a "current" of 90000 begins playback 1.5 minutes
                // in.
                mediaPlayer.seekTo(startPosition);
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));

                // From Android O, a notification must name a channel that exists. This block
                // creates channel "no" at IMPORTANCE_LOW and only then calls notify.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent playerIntent = new Intent(this, ActivityScreenExoPlayer.class);
                    playerIntent.putExtra("list", (Serializable) videoList);
                    playerIntent.putExtra("vdoPosition", currentIndex);
                    playerIntent.putExtra("current", (long) mediaPlayer.getCurrentPosition());

                    PendingIntent.getActivity(this, 0, playerIntent, PendingIntent.FLAG_IMMUTABLE);
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // A MINI_KIND frame of the current file, shown in the custimage view.
                    thumbnail = ThumbnailUtils.createVideoThumbnail(videoList.get(currentIndex).getvData()
                            , MediaStore.Images.Thumbnails.MINI_KIND);
                    remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "no");
                    notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background);

                    MediaStyle mediaNotificationStyle = new MediaStyle();
                    notificationBuilder.setStyle(mediaNotificationStyle);
                    notificationBuilder.setCustomContentView(remoteViews);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    notificationBuilder.setChannelId("no");
                    notification = notificationBuilder.build();
                    notification.flags = Notification.FLAG_ONGOING_EVENT;

                    NotificationChannel notificationChannel = new NotificationChannel("no", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                    notification.contentView = remoteViews;
                    // Ongoing plus no-clear means the notification cannot be swiped away or
                    // removed by clear-all.
                    notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;

                    // Each button intent targets this service, so a press comes back through
                    // onStartCommand with its action.
                    ComponentName componentName = new ComponentName(this, PlayerBackgroundSoundService.class);

                    PendingIntent layoutViewIntent = createActionIntent(this, "com.video.newvideoplayer.lay", componentName, "layout");
                    remoteViews.setOnClickPendingIntent(R.id.notilayout, layoutViewIntent);
                    PendingIntent pauseIntent = createActionIntent(this, "com.video.newvideoplayer.play", componentName, "PausePlay");
                    PendingIntent nextIntent = createActionIntent(this, "com.video.newvideoplayer.next", componentName, "next");
                    PendingIntent previousIntent = createActionIntent(this, "com.video.newvideoplayer.previous", componentName, "previous");
                    PendingIntent closeIntent = createActionIntent(this, "com.video.newvideoplayer.close", componentName, "close");

                    // imageView2 is previous, imageView3 is play/pause, imageView4 is next and
                    // imageView5 is close; later, only imageView3's icon is switched between pause
                    // and play.
                    remoteViews.setOnClickPendingIntent(R.id.imageView3, pauseIntent);
                    remoteViews.setOnClickPendingIntent(R.id.imageView4, nextIntent);
                    remoteViews.setOnClickPendingIntent(R.id.imageView2, previousIntent);
                    remoteViews.setOnClickPendingIntent(R.id.imageView5, closeIntent);
                    remoteViews.setImageViewResource(R.id.imageView2, R.drawable.exo_notification_previous);
                    remoteViews.setImageViewResource(R.id.imageView3, R.drawable.exo_notification_pause);
                    remoteViews.setImageViewResource(R.id.imageView4, R.drawable.exo_notification_next);
                    remoteViews.setImageViewResource(R.id.imageView5, R.drawable.ic_exo_close);

                    // The title is the file's last path segment, so a path ending in
                    // "/Movies/clip.mp4" shows "clip.mp4".
                    remoteViews.setTextViewText(R.id.title, new File(videoList.get(currentIndex).getvData()).getName());
                    remoteViews.setTextColor(R.id.title, Color.BLACK);

                    remoteViews.setImageViewBitmap(R.id.custimage, thumbnail);
                    notificationManager.createNotificationChannel(notificationChannel);

                    // Posted under id 0, the same id every later notify uses, so each post
                    // replaces the previous one.
                    notificationManager.notify(0, notification);
                }

                // Builds and posts the ongoing notification on every API level
                Intent playerIntent = new Intent(this, ActivityScreenExoPlayer.class);
                playerIntent.putExtra("list", (Serializable) videoList);
                playerIntent.putExtra("vdoPosition", currentIndex);
                playerIntent.putExtra("current", (long) mediaPlayer.getCurrentPosition());

                PendingIntent.getActivity(this, 0, playerIntent, PendingIntent.FLAG_IMMUTABLE);
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                thumbnail = ThumbnailUtils.createVideoThumbnail(videoList.get(currentIndex).getvData()
                        , MediaStore.Images.Thumbnails.MINI_KIND);
                remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "no");
                notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background);

                MediaStyle mediaNotificationStyle = new MediaStyle();
                notificationBuilder.setStyle(mediaNotificationStyle);
                notificationBuilder.setCustomContentView(remoteViews);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                // The builder was created with channel "no", so this copy carries that channel
                // too.
                notification = notificationBuilder.build();
                notification.contentView = remoteViews;
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

                ComponentName componentName = new ComponentName(this, PlayerBackgroundSoundService.class);

                PendingIntent layoutViewIntent = createActionIntent(this, "com.video.newvideoplayer.lay", componentName, "layout");
                remoteViews.setOnClickPendingIntent(R.id.notilayout, layoutViewIntent);
                PendingIntent pauseIntent = createActionIntent(this, "com.video.newvideoplayer.play", componentName, "PausePlay");
                PendingIntent nextIntent = createActionIntent(this, "com.video.newvideoplayer.next", componentName, "next");
                PendingIntent previousIntent = createActionIntent(this, "com.video.newvideoplayer.previous", componentName, "previous");
                PendingIntent closeIntent = createActionIntent(this, "com.video.newvideoplayer.close", componentName, "close");

                remoteViews.setOnClickPendingIntent(R.id.imageView3, pauseIntent);
                remoteViews.setOnClickPendingIntent(R.id.imageView4, nextIntent);
                remoteViews.setOnClickPendingIntent(R.id.imageView2, previousIntent);
                remoteViews.setOnClickPendingIntent(R.id.imageView5, closeIntent);
                remoteViews.setImageViewResource(R.id.imageView2, R.drawable.exo_notification_previous);
                remoteViews.setImageViewResource(R.id.imageView3, R.drawable.exo_notification_pause);
                remoteViews.setImageViewResource(R.id.imageView4, R.drawable.exo_notification_next);
                remoteViews.setImageViewResource(R.id.imageView5, R.drawable.ic_exo_close);

                remoteViews.setTextViewText(R.id.title, new File(videoList.get(currentIndex).getvData()).getName());
                remoteViews.setTextColor(R.id.title, Color.BLACK);

                remoteViews.setImageViewBitmap(R.id.custimage, thumbnail);

                // On Android O and later this replaces the post from the block above. Every later
                // update edits remoteViews and reposts this same notification object under id 0.
                notificationManager.notify(0, notification);

                // Playback starts only after the notification is up; if any step above throws, the
                // catch stops the service before any sound plays.
                mediaPlayer.start();
                ActivityScreenExoPlayer.updateVolume();
            } catch (Exception e) {
                // stopSelf leads to onDestroy, which releases any player created before the
                // failure.
                stopSelf();
            }
        }
        // START_STICKY asks the system to recreate the service after its process is killed. Such a
        // restart brings a null intent, so it does nothing until a new start arrives.
        return START_STICKY;
    }

    /**
     * Moves the background player one item forward. With three videos at index 1 it moves to 2; at
     * index 2, which is size - 1, nothing happens. The old player is stopped and released, and a
     * new one is created for the next file.
     */
    public static void playNext(Context context) {
        if (mediaPlayer != null) {
            if (currentIndex < (videoList.size() - 1)) {

                mediaPlayer.stop();
                mediaPlayer.release();
                // The new track is already playing, so the next play/pause press must take the
                // pause branch.
                toggleCount = 0;
                currentIndex = currentIndex + 1;

                mediaPlayer = MediaPlayer.create(context, Uri.parse(videoList.get(currentIndex).getvData()));
                mediaPlayer.setVolume(100, 100);
                mediaPlayer.start();
                PlayerBackgroundSoundService.remoteViews.setTextViewText(R.id.title, new File(videoList.get(currentIndex).getvData()).getName());
                thumbnail = ThumbnailUtils.createVideoThumbnail(videoList.get(currentIndex).getvData()
                        , MediaStore.Images.Thumbnails.MINI_KIND);
                PlayerBackgroundSoundService.remoteViews.setImageViewBitmap(R.id.custimage, thumbnail);
                remoteViews.setImageViewResource(R.id.imageView3, R.drawable.exo_notification_pause);

                // Reposting shows the edited title, thumbnail and pause icon.
                notificationManager.notify(0, notification);

                ActivityScreenExoPlayer activityScreenExoPlayer = ActivityScreenExoPlayer.instance;

                // The screen keeps its own position and videoList, so it is checked against its
                // own bounds rather than currentIndex.
                if (ActivityScreenExoPlayer.player != null) {
                    if ((activityScreenExoPlayer.position + 1) < activityScreenExoPlayer.videoList.size()) {

                        activityScreenExoPlayer.position += 1;
                        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position).getvData())));
                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(activityScreenExoPlayer.dataSourceFactory).createMediaSource(mediaItem);
                        // Stop, seek to 0, set the new source and prepare: the screen's single
                        // source is replaced by the next file.
                        ActivityScreenExoPlayer.player.stop();
                        ActivityScreenExoPlayer.player.seekTo(0L);
                        ActivityScreenExoPlayer.player.setMediaSource(mediaSource);
                        ActivityScreenExoPlayer.player.prepare();
                        activityScreenExoPlayer.loopEnabled = true;
                        activityScreenExoPlayer.loopButton.setImageResource(R.drawable.ic_exo_shuffle_off);

                    } else {
                        // At the screen's last item, the screen is closed only once its playback
                        // has ended.
                        if (ActivityScreenExoPlayer.player.getPlaybackState() == Player.STATE_ENDED) {
                            activityScreenExoPlayer.finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * The mirror of playNext: with index 2 it moves to 1, and at index 0 nothing happens.
     */
    public static void playPrevious(Context context) {
        if (currentIndex > 0) {

            mediaPlayer.stop();
            mediaPlayer.release();
            toggleCount = 0;
            currentIndex = currentIndex - 1;

            mediaPlayer = MediaPlayer.create(context, Uri.parse(videoList.get(currentIndex).getvData()));
            mediaPlayer.setVolume(100, 100);
            mediaPlayer.start();
            PlayerBackgroundSoundService.remoteViews.setTextViewText(R.id.title, new File(videoList.get(currentIndex).getvData()).getName());
            thumbnail = ThumbnailUtils.createVideoThumbnail(videoList.get(currentIndex).getvData()
                    , MediaStore.Images.Thumbnails.MINI_KIND);
            PlayerBackgroundSoundService.remoteViews.setImageViewBitmap(R.id.custimage, thumbnail);
            remoteViews.setImageViewResource(R.id.imageView3, R.drawable.exo_notification_pause);
            notificationManager.notify(0, notification);

            ActivityScreenExoPlayer activityScreenExoPlayer = ActivityScreenExoPlayer.instance;
            if (ActivityScreenExoPlayer.player != null) {
                if ((activityScreenExoPlayer.position - 1) >= 0) {

                    activityScreenExoPlayer.position -= 1;
                    MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(new File(activityScreenExoPlayer.videoList.get(activityScreenExoPlayer.position).getvData())));
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(activityScreenExoPlayer.dataSourceFactory).createMediaSource(mediaItem);

                    ActivityScreenExoPlayer.player.stop();
                    ActivityScreenExoPlayer.player.seekTo(0L);
                    ActivityScreenExoPlayer.player.setMediaSource(mediaSource);
                    ActivityScreenExoPlayer.player.prepare();
                    activityScreenExoPlayer.loopEnabled = true;
                    activityScreenExoPlayer.loopButton.setImageResource(R.drawable.ic_exo_shuffle_off);

                } else {
                    // At the screen's first item, that item restarts from its default position.
                    ActivityScreenExoPlayer.player.seekToDefaultPosition(ActivityScreenExoPlayer.player.getCurrentMediaItemIndex());
                }
            }
        }
    }

    /**
     * Gives the player screen the list, index, time and playing state, so it can carry on where
     * the background audio is.
     */
    public static void openPlayerActivity(Context context) {

        if (mediaPlayer != null) {
            pausePosition = mediaPlayer.getCurrentPosition();

        }
        Intent intent = new Intent(context, ActivityScreenExoPlayer.class)
                .putExtra("isNotification", true)
                .putExtra("list", (Serializable) videoList)
                .putExtra("vdoPosition", currentIndex)
                .putExtra("current", (long) pausePosition)
                .putExtra("playWhenReady", mediaPlayer != null && mediaPlayer.isPlaying());

        // NEW_TASK is required when an activity is started from a context that is not an activity,
        // such as this service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A press with toggleCount 0 saves the time, for example 42000, and stops playback. The next
     * press, with toggleCount 1, creates a new player, seeks to 42000 and starts it. The count is
     * then 2, so a third press pauses again.
     */
    public static void togglePlayPause(Context context) {
        if (mediaPlayer != null) {

            if (toggleCount % 2 == 0) {

                try {
                    savedPosition = mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    // If the read fails, the resume starts from the beginning.
                    savedPosition = 0;
                }
                // Pausing is done with stop, so this instance cannot simply be started again; the
                // resume branch creates a new player instead.
                mediaPlayer.stop();

                remoteViews.setImageViewResource(R.id.imageView3, R.drawable.exo_notification_play);

                // The screen's player and button are paused too, so both stay in step with the
                // notification.
                if (ActivityScreenExoPlayer.player != null) {
                    ActivityScreenExoPlayer.player.setPlayWhenReady(false);
                }
                if (ActivityScreenExoPlayer.playButton != null) {
                    ActivityScreenExoPlayer.playButton.setImageResource(R.drawable.ic_exo_play);
                }

            } else {

                mediaPlayer.stop();
                mediaPlayer.release();

                mediaPlayer = MediaPlayer.create(context, Uri.parse(videoList.get(currentIndex).getvData()));
                mediaPlayer.setVolume(100, 100);
                mediaPlayer.seekTo((int) savedPosition);
                mediaPlayer.start();

                remoteViews.setImageViewResource(R.id.imageView3, R.drawable.exo_notification_pause);

                if (ActivityScreenExoPlayer.player != null) {
                    ActivityScreenExoPlayer.player.setPlayWhenReady(true);
                }
                if (ActivityScreenExoPlayer.playButton != null) {
                    ActivityScreenExoPlayer.playButton.setImageResource(R.drawable.ic_exo_pause);
                }
            }
            toggleCount++;
            // Reposting shows the icon that was just switched.
            notificationManager.notify(0, notification);
        }
    }

    /** While the notification is up, its play/pause icon follows the player screen's state. */
    public static void updateNotification(Context context) {
        // getActiveNotifications lists this app's posted notifications. When none is showing, for
        // example after close, nothing is reposted, so the notification does not come back.
        if (notificationManager != null && notificationManager.getActiveNotifications().length > 0) {
            remoteViews.setImageViewResource(R.id.imageView3, ActivityScreenExoPlayer.player.getPlayWhenReady() ? R.drawable.exo_notification_pause : R.drawable.exo_notification_play);
            notificationManager.notify(0, notification);
        }
    }

    /**
     * Each call uses request code 0. PendingIntents are matched on action and component but not on
     * extras, so the five actions stay separate. An existing match keeps the extras it was first
     * created with.
     */
    public static PendingIntent createActionIntent(Context context, String action, ComponentName componentName, String extra) {
        Intent intent = new Intent(action);
        intent.setComponent(componentName);
        intent.putExtra("action", extra);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
