/*
 * Opening screen with a start button. It first compares a stored version code with 18, and when
 * the stored value is higher it shows a non-cancelable update dialog instead of the intro layout.
 */
package com.zenlavex.hdvideo.playvideo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.player.listeners.StatusBarActivity;

import base.ScreenClickListener;

import app.ads.DialogClickListener;

import dialogs.UpdateClickListener;

public class IntroActivity extends StatusBarActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

      // Hiding the action bar is wrapped so that any exception is ignored and the intro still
      // loads.
      try {
         if (this.getActionBarCompat() != null) {
            this.getActionBarCompat().hide();
         }
      } catch (Exception e) {
      }

      // Asks for an update instead of showing the intro when the stored version code is above 18
      if (AppPrefs.readInt(this, "key_app_version_code", 18) > 18) {
         (new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog))
            .setTitle("Update Your App")
            .setMessage("New App Version is Available on Play Store, Please Update to access this app.")
            .setCancelable(false)
            .setPositiveButton("Update", new UpdateClickListener(3, this))
            .setNegativeButton("Exit", new DialogClickListener(this, 0))
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show();
         // A missing key reads as 18, and 18 > 18 is false, so the intro shows by default. A
         // stored 19 leaves the activity with only the dialog and no content view.
         return;
      }

      this.applyTransparentBars();
      this.setContentView(R.layout.activity_intro);
      this.findViewById(R.id.btn_start).setOnClickListener(new ScreenClickListener(15, this));
   }

   @Override
   public final void onBackPressed() {
      // finishAffinity closes this activity and the activities below it that share its affinity,
      // instead of going back to a previous screen.
      this.finishAffinity();
   }

   @Override
   public final void onResume() {
      super.onResume();
   }
}
