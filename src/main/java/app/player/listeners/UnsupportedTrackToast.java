/*
 * Shows a short toast on the player's application context saying that the media's video tracks
 * (mode 0) or audio tracks (any other mode) cannot be played on this device. PlayerEventListener
 * posts it to the UI thread after checking track support.
 */
package app.player.listeners;

import android.widget.Toast;

public final class UnsupportedTrackToast implements Runnable {
    public final PlayerEventListener owner;
    public final int mode;

    public UnsupportedTrackToast(PlayerEventListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            Toast.makeText(
                    owner.player.getApplicationContext(),
                    "Media includes video tracks, but none are playable by this device",
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(
                    owner.player.getApplicationContext(),
                    "Media includes audio tracks, but none are playable by this device",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
