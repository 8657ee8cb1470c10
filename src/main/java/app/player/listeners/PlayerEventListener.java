package app.player.listeners;

import android.content.Context;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;


import app.appevents.EventLogger;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/**
 * Reacts to the end of playback and to tracks that this device cannot play.
 */
public final class PlayerEventListener implements Player.Listener {
    public final ActivityScreenExoPlayer player;

    public PlayerEventListener(ActivityScreenExoPlayer player) {
        this.player = player;
    }


    @Override
    public final void onPlaybackStateChanged(final int state) {
        // 4: playback ended
        if (state == Player.STATE_ENDED) {
            // Auto-advance applies only when the intent carries neither "fromVdoWa" nor "fromVdo"
            // and the "auto_next_video" preference is true.
            if (!player.getIntent().hasExtra("fromVdoWa") && !player.getIntent().hasExtra("fromVdo")) {
                new EventLogger(player);
                if (EventLogger.appContext.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getBoolean("auto_next_video", false)) {
                    // The return keeps the activity open for the next item instead of releasing
                    // the player and finishing.
                    player.playNext();
                    return;
                }
            }
            // The player is released before the activity finishes.
            ActivityScreenExoPlayer.releasePlayer();
            player.finish();
        }
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        // Without mapped track info no toast is shown.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = player.trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            // A video or audio renderer whose tracks are all unsupported gets its toast. Both can
            // appear, and each is posted to the UI thread.
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                player.runOnUiThread(new UnsupportedTrackToast(this, 0));
            }
            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                player.runOnUiThread(new UnsupportedTrackToast(this, 1));
            }
        }
    }

}
