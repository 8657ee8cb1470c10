package referrer;

/** Told once the install referrer is handled: fetch the remote configuration. */
public interface ReferrerCallback {
    /**
     * Takes no result; nothing about the referrer is passed on.
     */
    void fetchData();
}
