/*
 * Shows the player's controls again when a dialog is dismissed; the mode switch calls showControls
 * in both branches, so every mode value, 0 included, gives the same result.
 */
package app.player.listeners;

import android.content.DialogInterface;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final ActivityScreenExoPlayer player;

    public final int mode;

    public PlayerDismissListener(ActivityScreenExoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0 -> {
                player.showControls();
            }
            default -> {
                player.showControls();
            }
        }
    }
}
