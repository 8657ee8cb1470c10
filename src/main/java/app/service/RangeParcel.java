/*
 * An immutable holder of nine values: three ints, two longs, two strings and two more ints, all
 * set once by the constructor. Its CREATOR is a TypedParcelCreator built with 17, which picks this
 * type's reading case.
 */
package app.service;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Values read from a parcel by case 17 of TypedParcelCreator, in its constructor order.
 */
public final class RangeParcel {
    public static final Parcelable.Creator<RangeParcel> CREATOR = new TypedParcelCreator(17);

    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final long firstLong;
    public final long secondLong;
    public final String firstString;
    public final String secondString;
    public final int fourthInt;
    public final int lastInt;

    /**
     * Arguments arrive in reading order. Swapping two of the same type, such as the two strings or
     * two longs, compiles but silently mixes fields, so this order must stay in step with the
     * reader.
     */
    public RangeParcel(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong, String firstString, String secondString, int fourthInt, int lastInt) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstString = firstString;
        this.secondString = secondString;
        this.fourthInt = fourthInt;
        this.lastInt = lastInt;
    }
}
