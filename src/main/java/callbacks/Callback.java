package callbacks;

/**
 * A call with no arguments.
 */
public interface Callback {
    /**
     * No arguments and no result, so the effects come from what the implementation captures.
     */
    void invoke();
}
