/*
 * Holds a request's four ints, two strings, a binder, an array of Google API Scope objects, an
 * extras Bundle, an Account, two ValueParcel arrays and two flags, each set once by the
 * constructor. It declares no CREATOR, and no code here writes it back to a parcel.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import app.common.ValueParcel;
import com.google.android.gms.common.api.Scope;

/**
 * Values read from a parcel by case 24 of TypedParcelCreator, in its constructor order.
 */
public final class ClientRequest {
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final String text;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    /**
     * ValueParcel can write itself, putting its name, number and long under field ids 1, 2 and 3.
     */
    public final ValueParcel[] values;
    public final ValueParcel[] otherValues;
    public final boolean firstFlag;
    public final int fourthInt;
    public final boolean secondFlag;
    public final String secondText;

    /**
     * There are fourteen positional arguments: three ints lead and a fourth int sits between the
     * two flags, so the order must follow case 24 exactly.
     */
    public ClientRequest(int firstInt, int secondInt, int thirdInt, String text, IBinder binder, Scope[] scopes, Bundle extras, Account account, ValueParcel[] values, ValueParcel[] otherValues, boolean firstFlag, int fourthInt, boolean secondFlag, String secondText) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.text = text;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.values = values;
        this.otherValues = otherValues;
        this.firstFlag = firstFlag;
        this.fourthInt = fourthInt;
        this.secondFlag = secondFlag;
        this.secondText = secondText;
    }
}
