/*
 * Forwards activity lifecycle events to ServiceClient. Each forwarded event is wrapped in an
 * ActivityCallback that holds this holder, the activity and an opcode, and is handed to
 * client.execute.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the app's activity lifecycle to the measurement service: started, resumed, paused,
 * stopped and destroyed become ActivityCallback opcodes 0 to 4.
 */
public final class ClientHolder implements Application.ActivityLifecycleCallbacks {
    public final ServiceClient client;

    public ClientHolder(ServiceClient client) {
        this.client = client;
    }

    /**
     * Creation and state saving send nothing, so only five of the seven lifecycle events reach the
     * service.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        client.execute(new ActivityCallback(this, activity, 0));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        client.execute(new ActivityCallback(this, activity, 1));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        client.execute(new ActivityCallback(this, activity, 2));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        client.execute(new ActivityCallback(this, activity, 3));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        client.execute(new ActivityCallback(this, activity, 4));
    }
}
