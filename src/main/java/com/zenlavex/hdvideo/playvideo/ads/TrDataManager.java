/*
 * Service that runs queued start commands in the background. Below API 26, each start command adds
 * a CommandItem to commands and starts one CommandTask on the AsyncTask thread pool. When a task
 * ends, onCommandTaskDone starts another if items remain, or tells the TaskEnqueuer that
 * processing has finished. On API 26 and later, commands is null, start commands return
 * START_NOT_STICKY, and binding returns the ServiceJobEngine's binder. Enqueuers are cached per
 * component in a static map.
 */
package com.zenlavex.hdvideo.playvideo.ads;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import jobs.CommandItem;
import jobs.CommandTask;
import jobs.JobTaskEnqueuer;
import jobs.LegacyTaskEnqueuer;
import jobs.ServiceJobEngine;
import jobs.TaskEnqueuer;

import java.util.ArrayList;
import java.util.HashMap;

public class TrDataManager extends Service {

    public ServiceJobEngine jobEngine;  // Used on Api 26+

    public final ArrayList commands;  // Used before Api 26
    public TaskEnqueuer workEnqueuer;  // Used before Api 26
    public CommandTask commandTask;  // Non null while executing


    public TrDataManager() {
        // Decided once per instance: commands is null on API 26 and later, and every later method
        // uses that null to choose the legacy path.
        commands = Build.VERSION.SDK_INT >= 26 ? null : new ArrayList();
    }

    public static final Object LOCK = new Object();
    public static final HashMap workEnqueuers = new HashMap();

    /**
     * Returns the cached enqueuer for componentName, or creates and caches one. On API 26 and
     * later a job id is required, and a call without one throws IllegalArgumentException. The
     * cache is keyed by component only, so a later jobId for the same component is not applied.
     */
    public static TaskEnqueuer getWorkEnqueuer(Context context, ComponentName componentName, boolean hasJobId, int jobId) {
        TaskEnqueuer taskEnqueuer = (TaskEnqueuer) workEnqueuers.get(componentName);
        if (taskEnqueuer == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (!hasJobId) {
                    throw new IllegalArgumentException("Can't be here without a job id");
                }
                taskEnqueuer = new JobTaskEnqueuer(context, componentName, jobId);
            } else {
                taskEnqueuer = new LegacyTaskEnqueuer(context, componentName);
            }
            workEnqueuers.put(componentName, taskEnqueuer);
        }
        return taskEnqueuer;
    }


    public final IBinder obtainBinder(Intent intent) {
        if (jobEngine != null) {
            return jobEngine.getBinder();
        }
        return null;
    }

    /**
     * Does nothing while a task is running, so at most one CommandTask runs per service;
     * processingStarted is reported only when start is true.
     */
    public final void ensureCommandTask(boolean start) {
        if (commandTask == null) {
            commandTask = new CommandTask(this);
            if (workEnqueuer != null && start) {
                workEnqueuer.processingStarted();
            }
            commandTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public final void initEngine() {
        // super.onCreate() is called here rather than in onCreate, so onCreate must keep calling
        // this method.
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            jobEngine = new ServiceJobEngine(this);
            workEnqueuer = null;
        } else {
            jobEngine = null;
            ComponentName componentName = new ComponentName(this, this.getClass());
            workEnqueuer = getWorkEnqueuer(this, componentName, false, 0);
        }
    }

    public boolean destroyed = false;

    public final void shutdownEngine() {
        super.onDestroy();
        if (commands != null) {
            synchronized (commands) {
                // destroyed is set under the same lock as the queue, so onCommandTaskDone does not
                // report processingFinished a second time.
                destroyed = true;
                workEnqueuer.processingFinished();
            }
        }
    }

    public final int handleStartCommand(Intent intent, int flags, int startId) {
        if (commands != null) {
            workEnqueuer.startReceived();
            synchronized (commands) {
                // A null intent is replaced by an empty one, so every CommandItem gets a non-null
                // intent.
                commands.add(new CommandItem(this, intent != null ? intent : new Intent(), startId));
                ensureCommandTask(true);
            }
            // START_REDELIVER_INTENT asks the system to restart the service and redeliver the
            // intent if the process is killed.
            return START_REDELIVER_INTENT;
        }
        return START_NOT_STICKY;
    }

    public final void onCommandTaskDone() {
        if (commands != null) {
            synchronized (commands) {
                commandTask = null;
                // Restarts with start false while items remain; when the queue is empty and the
                // service is not destroyed, processing is reported finished.
                if (commands != null && commands.size() > 0) {
                    ensureCommandTask(false);
                } else if (!destroyed) {
                    workEnqueuer.processingFinished();
                }
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return obtainBinder(intent);
    }

    @Override
    public final void onCreate() {
        initEngine();
    }

    @Override
    public final void onDestroy() {
        shutdownEngine();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return handleStartCommand(intent, flags, startId);
    }
}
