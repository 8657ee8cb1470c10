/*
 * Background task that removes queued command items one at a time under the queue's lock and
 * completes each one. It then notifies the service on the main thread.
 */
package jobs;

import android.os.AsyncTask;

import com.zenlavex.hdvideo.playvideo.ads.TrDataManager;

/** Before API 26: drains the service's queued commands (the work itself is empty). */
public final class CommandTask extends AsyncTask<Void, Void, Void> {
    public final TrDataManager service;

    public CommandTask(TrDataManager service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(Void... params) {
        while (true) {
            CommandItem item;
            // Emptiness is checked and the item removed under one lock, so two drainers cannot
            // take the same item.
            synchronized (service.commands) {
                if (service.commands.isEmpty()) {
                    return null;
                }
                item = (CommandItem) service.commands.remove(0);
            }
            // Completed outside the lock, so enqueuers are not blocked while stopSelf runs.
            item.complete();
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        service.onCommandTaskDone();
    }
}
