package app.parcel;

/**
 * Values read from a parcel by case 4 of TypedParcelCreator, in its constructor order.
 */
public final class TimeoutParcel {
    public final int firstInt;
    public final int secondInt;
    public final long longValue;
    public final String text;

    /**
     * Keep this parameter order because case 4 of TypedParcelCreator passes values in it. The two
     * ints would swap without a compile error.
     */
    public TimeoutParcel(int firstInt, int secondInt, long longValue, String text) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.longValue = longValue;
        this.text = text;
    }
}
