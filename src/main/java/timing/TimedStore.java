package timing;

import java.util.concurrent.TimeUnit;

/** A store whose entries are timed in the given unit. */
public final class TimedStore {
    /**
     * Every stored duration is read in this unit.
     */
    public final TimeUnit unit;

    public TimedStore(TimeUnit unit) {
        this.unit = unit;
    }
}
