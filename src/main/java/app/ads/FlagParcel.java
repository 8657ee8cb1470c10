/*
 * Holds nine values read from a parcel by TypedParcelCreator case 10. The fields have no behavior
 * of their own; the constructor's parameter order must match the order case 10 reads them.
 */
package app.ads;

import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Values read from a parcel by case 10 of TypedParcelCreator, in its constructor order.
 */
public final class FlagParcel {
    /**
     * Unparcelling goes through TypedParcelCreator case 10, so adding, removing or reordering
     * fields means changing that case's reads too.
     */
    public static final Parcelable.Creator<FlagParcel> CREATOR = new TypedParcelCreator(10);

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String text;
    public final boolean thirdFlag;
    public final float floatValue;
    public final int number;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;

    public FlagParcel(boolean firstFlag, boolean secondFlag, String text, boolean thirdFlag, float floatValue, int number, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.thirdFlag = thirdFlag;
        this.floatValue = floatValue;
        this.number = number;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
    }
}
