/*
 * Builds one JobInfo for the component and job id, then enqueues each intent as a work item of
 * that job.
 */
package jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** API 26+: work goes to the JobScheduler as work items of one job. */
public final class JobTaskEnqueuer extends TaskEnqueuer {
    private final JobScheduler scheduler;
    private final JobInfo jobInfo;

    public JobTaskEnqueuer(Context context, ComponentName component, int jobId) {
        super(component);
        // Runs before the JobInfo is built; on a new instance it only records the id.
        ensureJobId(jobId);
        // An override deadline of 0 makes the job run at once instead of waiting on any
        // constraint.
        jobInfo = new JobInfo.Builder(jobId, component).setOverrideDeadline(0).build();
        scheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public void enqueueWork(Intent work) {
        scheduler.enqueue(jobInfo, new JobWorkItem(work));
    }
}
