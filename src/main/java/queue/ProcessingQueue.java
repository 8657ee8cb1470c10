package queue;

import java.util.ArrayDeque;

/**
 * A queue of pending work with the given starting capacity.
 */
public final class ProcessingQueue extends ArrayDeque<Object> {
    /**
     * Only a starting size; the deque grows past it as needed.
     */
    public ProcessingQueue(int capacity) {
        super(capacity);
    }
}
