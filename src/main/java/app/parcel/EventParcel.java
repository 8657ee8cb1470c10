/*
 * Holds five strings, a long, a DescriptorParcel and a Bundle as final fields, each set once by
 * the constructor; it declares no CREATOR or writer.
 */
package app.parcel;

import android.os.Bundle;

/**
 * Values read from a parcel by case 5 of TypedParcelCreator, in its constructor order.
 */
public final class EventParcel {
    public final String firstString;
    public final long longValue;
    /**
     * DescriptorParcel's creator skips its block and returns an empty object, so any data in that
     * block is discarded.
     */
    public final DescriptorParcel descriptor;
    public final Bundle bundle;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final String fifthString;

    /**
     * The four trailing strings share one type, so the compiler cannot catch them being passed in
     * the wrong order.
     */
    public EventParcel(String firstString, long longValue, DescriptorParcel descriptor, Bundle bundle, String secondString, String thirdString, String fourthString, String fifthString) {
        this.firstString = firstString;
        this.longValue = longValue;
        this.descriptor = descriptor;
        this.bundle = bundle;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.fifthString = fifthString;
    }
}
