package com.zenlavex.hdvideo.playvideo.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class CustomBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "inbrodcaset", Toast.LENGTH_SHORT).show();
        // Whatever broadcast arrives is relayed as the "Stop_play_video" action; the incoming
        // action is ignored.
        context.sendBroadcast(new Intent("Stop_play_video"));
        // A player that has been left no longer receives that, so its background sound is stopped here.
        context.stopService(new Intent(context, PlayerBackgroundSoundService.class));
    }
}
