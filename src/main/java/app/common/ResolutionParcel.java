/*
 * Holds two ints, a PendingIntent and a message as final fields, each set once by the constructor;
 * no code in this class writes it back to a parcel.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Values read from a parcel by case 25 of TypedParcelCreator, in its constructor order.
 */
public final class ResolutionParcel {
    /**
     * The number 25 picks this class's case in the shared creator, so that number and the
     * constructor's parameter order must stay in step.
     */
    public static final Parcelable.Creator<ResolutionParcel> CREATOR = new TypedParcelCreator(25);

    public final int firstInt;
    public final int secondInt;
    public final PendingIntent pendingIntent;
    public final String message;

    public ResolutionParcel(int firstInt, int secondInt, PendingIntent pendingIntent, String message) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
