/*
 * Holds seven strings, an intent, a binder and a flag as final fields, each set once by the
 * constructor; no code in this class writes it to a parcel.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * Values read from a parcel by case 7 of TypedParcelCreator, in its constructor order.
 */
public final class ActionParcel {
    /**
     * Case 7 must match this constructor's ten parameters in order, because the seven same-typed
     * strings would silently swap if reordered.
     */
    public static final Parcelable.Creator<ActionParcel> CREATOR = new TypedParcelCreator(7);

    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final String fifthString;
    public final String sixthString;
    public final String seventhString;
    public final Intent intent;
    public final IBinder binder;
    public final boolean flag;

    /**
     * The strings come first, then the intent, the binder and the flag; a new field belongs in the
     * same position in both this constructor and case 7.
     */
    public ActionParcel(String firstString, String secondString, String thirdString, String fourthString, String fifthString, String sixthString, String seventhString, Intent intent, IBinder binder, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.fifthString = fifthString;
        this.sixthString = sixthString;
        this.seventhString = seventhString;
        this.intent = intent;
        this.binder = binder;
        this.flag = flag;
    }
}
