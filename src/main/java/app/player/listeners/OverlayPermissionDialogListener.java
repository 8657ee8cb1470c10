/*
 * Button handler for a dialog about the draw-over-other-apps permission. Option 0 cancels the
 * dialog and opens this package's overlay settings screen, and any other option only cancels.
 */
package app.player.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;

public final class OverlayPermissionDialogListener implements DialogInterface.OnClickListener {
  public final int option;
  public final ActivityScreenExoPlayer player;

  public OverlayPermissionDialogListener(ActivityScreenExoPlayer activityScreenExoPlayer, int option) {
    this.option = option;
    this.player = activityScreenExoPlayer;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (option) {
      case 0:
        dialog.cancel();
        ActivityScreenExoPlayer activityScreenExoPlayer = this.player;
        Intent action = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri
                .parse("package:" + activityScreenExoPlayer.getPackageName()));
        // Request code 2084 matches the one option 14 of PlayerMenuClickListener uses for the same
        // settings screen.
        activityScreenExoPlayer.startActivityForResult(action, 2084);
        return;

      default:
        dialog.cancel();
    }
  }
}
