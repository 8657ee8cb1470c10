/*
 * Launch screen that sets its layout with transparent bars and then starts install referrer
 * handling. It passes an AdHelper built around a ListenerHolder for this activity either to
 * ReferrerParser with the stored "uData" string, or to the install referrer client callback when
 * nothing is stored.
 */
package com.zenlavex.hdvideo.playvideo;

import android.os.Bundle;
import android.view.Window;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.player.listeners.StatusBarActivity;
import app.player.listeners.ListenerHolder;

import app.ads.InstallReferrerCallback;
import app.ads.ReferrerParser;

import app.ads2.AdHelper;

public class MainActivity extends StatusBarActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.setContentView(R.layout.activity_main);
      this.applyTransparentBars();
      ListenerHolder listenerHolder = new ListenerHolder(this);
      // AdHelper gets code 26 and the holder; the same helper is used on both referrer paths.
      AdHelper adHelper = new AdHelper(26, listenerHolder);
      // Reuses the stored referrer data when present, otherwise asks the install referrer service
      if (!AppPrefs.readString(this, "uData", "").isEmpty()) {
         // An empty string counts as absent, so only a non-empty stored value skips the referrer
         // service.
         ReferrerParser.parseReferrerAndStore(this, AppPrefs.readString(this, "uData", ""), adHelper);
      } else {
         InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
         // startConnection reports back asynchronously; the callback also receives the client and
         // the helper to carry on once connected.
         client.startConnection(new InstallReferrerCallback(client, this, adHelper));
      }

      // The action bar is hidden after referrer handling has started, and any exception is
      // ignored.
      try {
         if (this.getActionBarCompat() != null) {
            this.getActionBarCompat().hide();
         }
      } catch (Exception e) {
      }

   }
}
