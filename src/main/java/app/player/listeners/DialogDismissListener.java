/*
 * Dismiss callback handed to the track selection dialog by TrackOrMuteClickListener. It keeps the
 * player activity, and onDismiss does nothing when the dialog closes.
 */
package app.player.listeners;

import android.content.DialogInterface;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final ActivityScreenExoPlayer player;

  public DialogDismissListener(ActivityScreenExoPlayer activityScreenExoPlayer) {
    player = activityScreenExoPlayer;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Closing the track selection dialog needs no follow-up.
  }
}
