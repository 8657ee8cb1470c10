package app.analytics;

import android.os.RemoteException;
import android.os.SystemClock;

/**
 * One call to the measurement service, stamped when it is made: wall-clock time (defaultTime) and
 * time since boot (time). ServiceClient.execute runs it.
 */
public abstract class RemoteCall {
    public final long defaultTime;
    public final long time;
    private final ServiceClient owner;
    private final boolean reportErrors;

    public RemoteCall(ServiceClient owner, boolean reportErrors) {
        this.owner = owner;
        this.reportErrors = reportErrors;
        // Both stamps are taken at construction, not when run, so queue delay does not shift them.
        this.defaultTime = System.currentTimeMillis();
        this.time = SystemClock.elapsedRealtime();
    }

    public abstract void run() throws RemoteException;
}
