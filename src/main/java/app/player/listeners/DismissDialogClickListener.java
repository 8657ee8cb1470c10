/*
 * Click handler that dismisses the dialog it was built with. Every option value takes the same
 * path, including 1 and 2, which the video info dialog uses for its close icon and empty area.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final int option;
  public final Dialog dialog;

  public DismissDialogClickListener(Dialog dialog, int option) {
    this.option = option;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    int i = option;
    Dialog dialog = this.dialog;
    switch (i) {
      case 0:
        dialog.dismiss();
        return;
      case 1:
        dialog.dismiss();
        return;
      default:
        dialog.dismiss();
    }
  }
}
