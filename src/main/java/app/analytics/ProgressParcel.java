/*
 * Holds eight values read from a parcel by TypedParcelCreator case 27. The constructor's parameter
 * order, two longs, a flag, three strings, a Bundle and a last string, must match the order that
 * case reads them.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Values read from a parcel by case 27 of TypedParcelCreator, in its constructor order.
 */
public final class ProgressParcel {
    public final long firstLong;
    public final long secondLong;
    public final boolean flag;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final Bundle bundle;
    public final String fourthString;

    public ProgressParcel(long firstLong, long secondLong, boolean flag, String firstString, String secondString, String thirdString, Bundle bundle, String fourthString) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.flag = flag;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.bundle = bundle;
        this.fourthString = fourthString;
    }
}
