/*
 * Handles two menu actions. Option 0 opens the track selection dialog for the activity's track
 * selector when it would have content, and any other option toggles mute. The mute state lives in
 * the activity's muted flag: unmuting restores the static savedVolume on the static player, and
 * muting sets the volume to 0. Both paths close the more dialog.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.utils.DialogViewTrackSelection;
import com.videotool.allvideoplayer.hdvideoplayer.R;

public final class TrackOrMuteClickListener implements View.OnClickListener {
  public final int option;
  public final ActivityScreenExoPlayer player;
  /**
   * Only the mute branch reads this view, and it casts it to ImageView. The view must therefore be
   * an ImageView for any option other than 0.
   */
  public final View view;

  public TrackOrMuteClickListener(ActivityScreenExoPlayer activityScreenExoPlayer, View view, int option) {
    this.option = option;
    this.player = activityScreenExoPlayer;
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    int option = this.option;
    ActivityScreenExoPlayer activityScreenExoPlayer = this.player;
    switch (option) {
      case 0:
        // willHaveContent decides whether the dialog opens at all. When it is false nothing is
        // shown, but the more dialog still closes.
        if (DialogViewTrackSelection.willHaveContent(activityScreenExoPlayer.trackSelector)) {
          DialogViewTrackSelection trackSelectionDialog = DialogViewTrackSelection.createForTrackSelector(activityScreenExoPlayer, activityScreenExoPlayer.trackSelector, new DialogDismissListener(activityScreenExoPlayer));
          trackSelectionDialog.show(activityScreenExoPlayer.getSupportFragmentManager(), null);
        }
        activityScreenExoPlayer.moreDialog.dismiss();
        return;

      default:
        ImageView muteIcon = (ImageView) this.view;
        if (activityScreenExoPlayer.muted) {
          activityScreenExoPlayer.muted = false;
          muteIcon.setImageResource(R.drawable.ic_exo_sound_on);
          // The menu icon and the activity's soundButton are updated together, so both show the
          // same mute state.
          activityScreenExoPlayer.soundButton.setImageResource(R.drawable.ic_exo_sound_on);
          ActivityScreenExoPlayer.player.setVolume(ActivityScreenExoPlayer.savedVolume);
        } else {
          activityScreenExoPlayer.muted = true;
          muteIcon.setImageResource(R.drawable.ic_menu_mute);
          activityScreenExoPlayer.soundButton.setImageResource(R.drawable.ic_exo_sound_off);
          ActivityScreenExoPlayer.player.setVolume(0.0F);
        }
        activityScreenExoPlayer.moreDialog.dismiss();
    }
  }
}
