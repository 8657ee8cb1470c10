package jobs;

import android.content.Intent;

import com.zenlavex.hdvideo.playvideo.ads.TrDataManager;

/** Before API 26: one start command, finished by stopping its start id. */
public final class CommandItem {
    public final TrDataManager service;
    public final Intent intent;
    public final int startId;

    public CommandItem(TrDataManager service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    /**
     * Stops the service only if startId is its latest start id; an older id leaves it running.
     */
    public void complete() {
        service.stopSelf(startId);
    }
}
