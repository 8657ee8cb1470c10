package callbacks;

import android.content.Intent;

import com.zenlavex.hdvideo.playvideo.IntroActivity;
import com.zenlavex.hdvideo.playvideo.MainActivity;

import app.player.listeners.ListenerHolder;

import splash.SplashListener;

/** Merged deferred step; the kind picks the job. 20: the splash is over, MainActivity gives way to the intro. */
public final class DeferredAction implements SplashListener {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSplashFinished() {
        // Only kind 20 acts. Any other kind does nothing.
        switch (kind) {
            case 20:
                // target must be a ListenerHolder whose target is a MainActivity, or a cast
                // throws.
                MainActivity activity = (MainActivity) ((ListenerHolder) target).target;
                activity.startActivity(new Intent(activity, IntroActivity.class));
                // Finishing removes MainActivity, so back from the intro does not return to it.
                activity.finish();
                return;
        }
    }
}
