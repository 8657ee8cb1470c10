/*
 * Handles a tap on one of two video decoder choices: it stores the choice under the
 * "video_decoder" preference and recolors two labels, giving the tapped one the highlight color
 * and turning the other white. Option 0 stores 0, and every other option stores 1.
 */
package app.player.listeners;

import android.view.View;
import android.widget.TextView;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.appevents.EventLogger;

public final class DecoderOptionClickListener implements View.OnClickListener {
  public final int option;
  public final ActivityScreenExoPlayer player;
  /**
   * This label gets selectedColor on each click, while defaultLabel is always reset to white.
   */
  public final TextView selectedLabel;
  public final int selectedColor;
  public final TextView defaultLabel;

  public DecoderOptionClickListener(ActivityScreenExoPlayer activityScreenExoPlayer, TextView textView, int selectedColor, TextView textView2, int option) {
    this.option = option;
    player = activityScreenExoPlayer;
    selectedLabel = textView;
    this.selectedColor = selectedColor;
    defaultLabel = textView2;
  }

  @Override
  public final void onClick(View view) {
    int option = this.option;
    TextView defaultLabel = this.defaultLabel;
    int selectedColor = this.selectedColor;
    TextView selectedLabel = this.selectedLabel;
    ActivityScreenExoPlayer activityScreenExoPlayer = this.player;
    switch (option) {
      case 0:
        // An EventLogger is built with the activity before its static setter is called. The new
        // instance is not kept.
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(0, "video_decoder");
        selectedLabel.setTextColor(selectedColor);
        defaultLabel.setTextColor(activityScreenExoPlayer.getResources().getColor(R.color.white));
        return;
      default:
        new EventLogger(activityScreenExoPlayer);
        EventLogger.setPreferenceInt(1, "video_decoder");
        selectedLabel.setTextColor(selectedColor);
        defaultLabel.setTextColor(activityScreenExoPlayer.getResources().getColor(R.color.white));
    }
  }
}
