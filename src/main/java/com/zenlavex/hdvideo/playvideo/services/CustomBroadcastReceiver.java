package com.zenlavex.hdvideo.playvideo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class CustomBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        Toast.makeText(paramContext, "inbrodcaset", Toast.LENGTH_SHORT).show();
        // Whatever broadcast arrives is relayed as the "Stop_play_video" action; the incoming
        // action is ignored.
        paramContext.sendBroadcast(new Intent("Stop_play_video"));
        // A player that has been left no longer receives that, so its background sound is stopped here.
        paramContext.stopService(new Intent(paramContext, PlayerBackgroundSoundService.class));
    }
}
