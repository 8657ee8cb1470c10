package app.ads2;

/**
 * A callback with one call.
 */
public interface AdsCallback {
    /**
     * Takes and returns nothing; the caller decides when it runs.
     */
    void call();
}
