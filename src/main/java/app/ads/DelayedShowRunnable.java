/*
 * Runnable posted to a Handler so that an ad layout that is already bound reaches the dialog's
 * showLayout after a delay.
 */
package app.ads;

import android.widget.RelativeLayout;

public final class DelayedShowRunnable implements Runnable {
    public final int step;
    public final AdContainerCallback dialog;
    public final RelativeLayout layout;

    @Override
    public final void run() {
        // All five branches call showLayout with the same layout, so the result does not depend on
        // step.
        switch (this.step) {
            case 0: this.dialog.showLayout(this.layout); return;
            case 1: this.dialog.showLayout(this.layout); return;
            case 2: this.dialog.showLayout(this.layout); return;
            case 3: this.dialog.showLayout(this.layout); return;
            default: this.dialog.showLayout(this.layout); return;
        }
    }

    public DelayedShowRunnable(AdContainerCallback dialog, RelativeLayout layout, int step) {
        this.step = step;
        this.dialog = dialog;
        this.layout = layout;
    }
}
