package app.player.listeners;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

/**
 * Runnable with three outcomes: mode 0 updates progress, 1 hides controls, any other value calls
 * setPlayWhenReady.
 */
public final class PlayerDeferredAction implements Runnable {
    public final ActivityScreenExoPlayer player;

    public final int mode;

    public PlayerDeferredAction(ActivityScreenExoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0 -> player.updateProgress();
            case 1 -> player.hideControls();
            default -> ActivityScreenExoPlayer.player.setPlayWhenReady(player.playWhenReady);
        }
    }
}
