package jobs;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;

/** API 26+: the job side of the service; each work item is taken and completed (the work itself is empty). */
public final class ServiceJobEngine extends JobServiceEngine {
    public ServiceJobEngine(Service service) {
        super(service);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        JobWorkItem item;
        // Every queued item is completed at once, so the queue is empty on return.
        while ((item = params.dequeueWork()) != null) {
            params.completeWork(item);
        }
        // false: no work goes on after return, so the job ends here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false: a stopped job is not rescheduled.
        return false;
    }
}
