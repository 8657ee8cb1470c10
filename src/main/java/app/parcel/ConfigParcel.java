/*
 * Holds twenty-four values: ints, a long, bundles, raw lists, flags, strings, a nested
 * TokenParcel, a Location and an ExtraParcel, each set once by the constructor. It declares no
 * CREATOR of its own, and no code here writes it back to a parcel.
 */
package app.parcel;

import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;

/**
 * Values read from a parcel by case 2 of TypedParcelCreator, in its constructor order.
 */
public final class ConfigParcel {
    public final int firstInt;
    public final long longValue;
    public final Bundle firstBundle;
    public final int secondInt;
    /**
     * A raw ArrayList, so the element type is checked neither when it is stored nor when it is
     * read, and each user must cast its elements.
     */
    public final ArrayList firstList;
    public final boolean firstFlag;
    public final int thirdInt;
    public final boolean secondFlag;
    public final String firstString;
    /**
     * TokenParcel's own CREATOR is case 0 of the same shared creator.
     */
    public final TokenParcel token;
    public final Location location;
    public final String secondString;
    public final Bundle secondBundle;
    public final Bundle thirdBundle;
    public final ArrayList secondList;
    public final String thirdString;
    public final String fourthString;
    public final boolean thirdFlag;
    /**
     * ExtraParcel's creator skips its whole block and returns an empty object, so none of that
     * block's contents survive here.
     */
    public final ExtraParcel extra;
    public final int fourthInt;
    public final String fifthString;
    public final ArrayList thirdList;
    public final int fifthInt;
    public final String sixthString;

    /**
     * The parameter order is the reading order for case 2; with twenty-four positional arguments
     * of repeated types, swapping two neighbours of the same type still compiles.
     */
    public ConfigParcel(int firstInt, long longValue, Bundle firstBundle, int secondInt, ArrayList firstList, boolean firstFlag, int thirdInt, boolean secondFlag, String firstString, TokenParcel token, Location location, String secondString, Bundle secondBundle, Bundle thirdBundle, ArrayList secondList, String thirdString, String fourthString, boolean thirdFlag, ExtraParcel extra, int fourthInt, String fifthString, ArrayList thirdList, int fifthInt, String sixthString) {
        this.firstInt = firstInt;
        this.longValue = longValue;
        this.firstBundle = firstBundle;
        this.secondInt = secondInt;
        this.firstList = firstList;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.secondFlag = secondFlag;
        this.firstString = firstString;
        this.token = token;
        this.location = location;
        this.secondString = secondString;
        this.secondBundle = secondBundle;
        this.thirdBundle = thirdBundle;
        this.secondList = secondList;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.thirdFlag = thirdFlag;
        this.extra = extra;
        this.fourthInt = fourthInt;
        this.fifthString = fifthString;
        this.thirdList = thirdList;
        this.fifthInt = fifthInt;
        this.sixthString = sixthString;
    }
}
