/*
 * Base class for the job and service-command enqueuers. It stores the target component and a job
 * id that cannot change once set.
 */
package jobs;

import android.content.ComponentName;
import android.content.Intent;

/** JobIntentService's work enqueuer for one service component. */
public abstract class TaskEnqueuer {
    public final ComponentName component;
    public int jobId;
    public boolean hasJobId;

    public TaskEnqueuer(ComponentName component) {
        this.component = component;
    }

    /**
     * The first call records the id, and later calls with the same id pass. A different id throws,
     * e.g. 5 then 7 fails.
     */
    public void ensureJobId(int id) {
        if (!hasJobId) {
            hasJobId = true;
            jobId = id;
        } else if (jobId != id) {
            throw new IllegalArgumentException("Given job ID " + id + " is different than previous " + jobId);
        }
    }

    public abstract void enqueueWork(Intent work);

    /**
     * The three lifecycle hooks do nothing by default.
     */
    public void processingStarted() {
    }

    public void processingFinished() {
    }

    public void startReceived() {
    }
}
