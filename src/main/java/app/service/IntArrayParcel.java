/*
 * Holds an OptionsParcel, two flags, two int arrays and an int as final fields, each set once by
 * the constructor; its CREATOR reads it through case 23, and no writer is declared here.
 */
package app.service;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Values read from a parcel by case 23 of TypedParcelCreator, in its constructor order.
 */
public final class IntArrayParcel {
    public static final Parcelable.Creator<IntArrayParcel> CREATOR = new TypedParcelCreator(23);

    public final OptionsParcel options;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The constructor stores the arrays as given, without copying, so changing a caller's array
     * later changes this record too.
     */
    public final int[] firstArray;
    public final int number;
    public final int[] secondArray;

    public IntArrayParcel(OptionsParcel options, boolean firstFlag, boolean secondFlag, int[] firstArray, int number, int[] secondArray) {
        this.options = options;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArray = firstArray;
        this.number = number;
        this.secondArray = secondArray;
    }
}
