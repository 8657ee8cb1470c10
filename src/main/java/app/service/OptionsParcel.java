/*
 * An immutable holder of five values, ints and booleans, all final and set once by the
 * constructor. Its CREATOR is a TypedParcelCreator built with 21, which picks the reading case
 * that builds this type.
 */
package app.service;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Values read from a parcel by case 21 of TypedParcelCreator, in its constructor order.
 */
public final class OptionsParcel {
    public static final Parcelable.Creator<OptionsParcel> CREATOR = new TypedParcelCreator(21);

    public final int firstInt;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int secondInt;
    public final int thirdInt;

    /**
     * Parameters follow the reading order. Reordering two of the same type would still compile but
     * would put parcel values into the wrong fields.
     */
    public OptionsParcel(int firstInt, boolean firstFlag, boolean secondFlag, int secondInt, int thirdInt) {
        this.firstInt = firstInt;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }
}
