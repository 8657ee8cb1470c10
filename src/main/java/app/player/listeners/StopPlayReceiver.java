package app.player.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

/** Takes the sleep timer's "Stop_play_video" broadcast and pauses the player as its pause button does. */
public final class StopPlayReceiver extends BroadcastReceiver {
    /**
     * Held strongly for as long as this receiver is registered.
     */
    public final ActivityScreenExoPlayer player;

    public StopPlayReceiver(ActivityScreenExoPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Acts only while playing. If the player is already paused, the broadcast changes nothing.
        if (player.playing) {
            player.onClick(ActivityScreenExoPlayer.playButton);
        }
    }
}
