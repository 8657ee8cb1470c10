/*
 * Holds a string, four ints, nine flags and an array of child SettingsParcel objects, each set
 * once by the constructor. Because the children are the same type, one record can contain others.
 * The CREATOR sends reading to the shared creator's case 3, and no code here writes it back.
 */
package app.parcel;

import android.os.Parcelable;

/**
 * Values read from a parcel by case 3 of TypedParcelCreator, in its constructor order.
 */
public final class SettingsParcel {
    /**
     * Case 3 selects this class's reading in the shared creator.
     */
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new TypedParcelCreator(3);

    public final String text;
    public final int firstInt;
    public final int secondInt;
    public final boolean firstFlag;
    public final int thirdInt;
    public final int fourthInt;
    /**
     * Each element has the same shape as this record.
     */
    public final SettingsParcel[] children;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final boolean ninthFlag;

    /**
     * Nine booleans sit in runs around the children array; reordering any of them still compiles
     * but swaps settings, so case 3 must change with this order.
     */
    public SettingsParcel(String text, int firstInt, int secondInt, boolean firstFlag, int thirdInt, int fourthInt, SettingsParcel[] children, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, boolean ninthFlag) {
        this.text = text;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.children = children;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
    }
}
