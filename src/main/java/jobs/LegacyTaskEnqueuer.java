/*
 * Starts the target service with a copy of each work intent, aimed at the stored component.
 */
package jobs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Before API 26: work is started as a service command. */
public final class LegacyTaskEnqueuer extends TaskEnqueuer {
    private final Context context;

    public LegacyTaskEnqueuer(Context context, ComponentName component) {
        super(component);
        // The application context is kept, so no activity is held alive by the enqueuer.
        this.context = context.getApplicationContext();
    }

    @Override
    public void enqueueWork(Intent work) {
        context.startService(new Intent(work).setComponent(component));
    }
}
