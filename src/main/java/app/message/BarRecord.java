package app.message;

import java.lang.ref.WeakReference;

/**
 * The bar on show: its callback, how long it stays (ms) and whether its timeout is paused.
 */
public final class BarRecord {
    /**
     * Weak, so a record does not keep a gone bar alive.
     */
    public final WeakReference<BarCallback> callback;
    public final int duration;
    public boolean paused;

    public BarRecord(BarCallback callback, int duration) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
