/*
 * Toggles horizontal mirroring of the video. It flips the activity's mirrored flag, sets the video
 * surface's X scale to -1 or 1, and switches the label color and icon between the selected and
 * normal look.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.videotool.allvideoplayer.hdvideoplayer.R;

public final class MirrorToggleClickListener implements View.OnClickListener {
  public final ActivityScreenExoPlayer player;
  public final TextView label;
  public final ImageView icon;

  public MirrorToggleClickListener(ActivityScreenExoPlayer activityScreenExoPlayer, TextView textView, ImageView imageView) {
    this.player = activityScreenExoPlayer;
    this.label = textView;
    this.icon = imageView;
  }

  @Override
  public final void onClick(View v) {
    ActivityScreenExoPlayer activityScreenExoPlayer = this.player;
    // The activity's mirrored flag picks the branch, so each tap alternates. setScaleX(-1) flips
    // the surface about its pivot, which defaults to the view's center, and setScaleX(1) restores
    // it.
    if (!activityScreenExoPlayer.mirrored) {
      activityScreenExoPlayer.mirrored = true;
      ((PlayerView) activityScreenExoPlayer.binding.playerView).getVideoSurfaceView().setScaleX(-1);
      label.setTextColor(activityScreenExoPlayer.getResources().getColor(R.color.app_main_color));
      icon.setImageResource(R.drawable.ic_menu_mirror_selected);
    } else {
      activityScreenExoPlayer.mirrored = false;
      ((PlayerView) activityScreenExoPlayer.binding.playerView).getVideoSurfaceView().setScaleX(1);
      label.setTextColor(activityScreenExoPlayer.getResources().getColor(R.color.white));
      icon.setImageResource(R.drawable.ic_menu_mirror);
    }
  }
}
