package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlavex.hdvideo.playvideo.services.PlayerBackgroundSoundService;

/** Merged receiver; the kind picks the job. 2: the device shuts down, so background sound stops. */
public class ShutdownReceiver extends BroadcastReceiver {
    private final int kind;

    public ShutdownReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only kind 2 acts; any other kind receives the broadcast and does nothing.
        switch (kind) {
            case 2:
                // Stopping a service that isn't running does nothing.
                context.stopService(new Intent(context, PlayerBackgroundSoundService.class));
                break;
        }
    }
}
