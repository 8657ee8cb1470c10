package app.message;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the one bar on show and dismisses it when its time is up, unless its timeout is paused
 * (while it is dragged).
 */
public final class BarManager {
    // The dismiss event for a bar whose time ran out.
    private static final int DISMISS_EVENT_TIMEOUT = 2;
    private static BarManager instance;

    public final Object lock = new Object();
    public BarRecord currentRecord;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BarManager getInstance() {
        if (instance == null) {
            instance = new BarManager();
        }
        return instance;
    }

    public boolean isCurrent(BarCallback callback) {
        // Compared by identity through the weak reference; a collected callback never counts as
        // current.
        return currentRecord != null && callback != null && currentRecord.callback.get() == callback;
    }

    public void scheduleTimeout(BarRecord record) {
        // Clears any earlier timeout for this record first, so rescheduling restarts the clock
        // instead of adding a second one.
        handler.removeCallbacksAndMessages(record);
        // The record is the message token, so removing by record cancels only its own timeout.
        handler.postAtTime(() -> {
            synchronized (lock) {
                BarCallback callback = record.callback.get();
                // Checked when it fires: a record replaced, or a bar collected, since scheduling
                // is not dismissed.
                if (currentRecord == record && callback != null) {
                    callback.dismiss(DISMISS_EVENT_TIMEOUT);
                }
            }
        }, record, android.os.SystemClock.uptimeMillis() + record.duration);
    }

    public void pause(BarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && !currentRecord.paused) {
                currentRecord.paused = true;
                // The paused flag makes a second pause do nothing.
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }
}
