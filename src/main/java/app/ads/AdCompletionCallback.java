package app.ads;

/** The caller's action, run once an ad flow is over (shown, skipped or failed). */
public interface AdCompletionCallback {
    /**
     * This is the only abstract method, and onAdClosed forwards to it.
     */
    void onComplete();

    /** The name AdDisplayManager runs it by. */
    default void onAdClosed() {
        onComplete();
    }
}
