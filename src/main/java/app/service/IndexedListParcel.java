package app.service;

import java.util.ArrayList;

/**
 * Values read from a parcel by case 16 of TypedParcelCreator, in its constructor order.
 */
public final class IndexedListParcel {
    public final int number;
    public final ArrayList ranges;

    /**
     * Keep this parameter order because case 16 passes values in it.
     */
    public IndexedListParcel(int number, ArrayList ranges) {
        this.number = number;
        this.ranges = ranges;
    }
}
