package listeners;

import android.app.Service;
import android.view.View;

/** Click listeners sharing one class; the kind picks the job. 17: close the popup player. */
public final class CloseClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    /**
     * For kind 17, target must be a Service or the cast fails.
     */
    public CloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind but 17 ignores the click.
        switch (kind) {
            case 17:
                // The service's onDestroy releases the player and removes the window.
                ((Service) target).stopSelf();
                break;
        }
    }
}
