package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.services.FloatingWindowService;

import java.io.Serializable;

/** Click listeners with two captured values sharing one class; the kind picks the job. */
public final class CancelOrExpandClickListener implements View.OnClickListener {
    private final int kind;
    private final Object first;
    private final Object second;

    public CancelOrExpandClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 3, 4 and 5 leave the click unhandled.
        switch (kind) {
            case 3:
            case 4:
                // The exit popup's cancel, on the folder list (3) and the start screen (4).
                ((Dialog) second).dismiss();
                break;
            case 5: {
                // Popup "full": the player screen takes over at the popup's item and position.
                FloatingWindowService service = (FloatingWindowService) first;
                Intent intent = new Intent(service, ActivityScreenExoPlayer.class);
                intent.putExtra("list", (Serializable) second);
                intent.putExtra("vdoPosition", service.player.getCurrentMediaItemIndex());
                intent.putExtra("current", service.player.getCurrentPosition());
                // NEW_TASK is required because a service, not an activity, starts the player
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                // Stopped only after the extras are read, since the service's onDestroy releases
                // the player they come from.
                service.stopSelf();
                break;
            }
        }
    }
}
