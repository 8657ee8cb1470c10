/*
 * Plays a list of videos in a small window drawn over other apps. onStartCommand inflates the
 * popup layout, adds it to the WindowManager as an overlay, reads the list, index and time from
 * the intent, and builds an ExoPlayer that starts at that item and time. The popupView, player and
 * windowManager fields carry one popup from a start command to the next start or to onDestroy.
 * Each new start releases the current player and removes its window before it builds a
 * replacement, so only one popup is attached at a time.
 */
package com.zenlavex.hdvideo.playvideo.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import listeners.CancelOrExpandClickListener;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import handlers.DragTouchListener;

import java.util.List;

import listeners.CloseClickListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.util.Util;

public class FloatingWindowService extends Service {
    /**
     * Null until the first start; once set, it is the view attached to windowManager and must be
     * removed before it is replaced.
     */
    public View popupView;
    public ExoPlayer player;
    public int position;
    public PlayerView playerView;
    public int windowType;
    public WindowManager windowManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A popup already shown gives way to the new one.
        if (popupView != null) {
            // The player is released before its view is removed; both fields are reassigned below,
            // so the old objects are not used again.
            player.release();
            windowManager.removeView(popupView);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        popupView = inflater.inflate(R.layout.popup_window, null);
        WindowManager.LayoutParams layoutParams;
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is the
        // older overlay type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;

        }
        // FLAG_NOT_FOCUSABLE leaves key input to whatever app is underneath, and the window wraps
        // the popup layout's size.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With CENTER gravity, x and y are offsets from the screen centre, so this places the
        // popup 100 px below centre.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.x = 0;
        layoutParams.y = 100;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        windowManager.addView(popupView, layoutParams);

        // DragTouchListener gets the same layoutParams object that was attached with the view.
        popupView.findViewById(R.id.player_view).setOnTouchListener(new DragTouchListener(FloatingWindowService.this, layoutParams));
        // "position" is the item index, "list" is the playlist and "current" is the start time in
        // ms. The list must hold at least one entry, or mediaSources[0] below is out of range.
        position = intent.getIntExtra("position", 0);
        List<VideoList> videoList = (List<VideoList>) intent.getSerializableExtra("list");
        long current = intent.getLongExtra("current", 0);

        playerView = popupView.findViewById(R.id.player_view);

        // The builder may only be used to build a single player
        player = new ExoPlayer.Builder(this).build();


        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util
                .getUserAgent(this, "com.abc.maxvideoplayer"));


        int size = videoList.size();
        MediaSource[] mediaSources = new MediaSource[size];
        for (int i = 0; i < videoList.size(); i++) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoList.get(i).getvData()));

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            mediaSources[i] = mediaSource;
        }
        // A single source is used as is. With three videos, the concatenation has three items, and
        // "position" picks among them.
        MediaSource mediaSource = size == 1 ? mediaSources[0] : new ConcatenatingMediaSource(mediaSources);

        playerView.setPlayer(player);
        player.setMediaSource(mediaSource);
        player.setPlayWhenReady(true);
        // seekTo(itemIndex, ms) runs before prepare, so loading begins at the requested point; for
        // example, position 2 and current 15000 start the third video at 15 s. playWhenReady
        // starts playback as soon as it is buffered.
        player.seekTo(position, current);
        player.prepare();

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);


        ImageButton close = popupView.findViewById(R.id.close);
        // Both buttons' listeners get this service.
        close.setOnClickListener(new CloseClickListener(17, this));

        ImageButton full = popupView.findViewById(R.id.full);
        full.setOnClickListener(new CancelOrExpandClickListener(5, this, (java.util.List) videoList));

        // Not restarted after the process is killed: a restart would bring no intent to play.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops player
        player.setPlayWhenReady(false);
        // Releasing frees the decoder and buffers; the window is removed afterwards only if a
        // start command attached one.
        player.release();

        // Removes popup frame
        if (popupView != null) {
            windowManager.removeView(popupView);
        }
    }
}
