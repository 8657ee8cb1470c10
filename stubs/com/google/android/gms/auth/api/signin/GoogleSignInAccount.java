/*
 * Stand-in for Google Sign-In (not served by any registry reached here): only what
 * app.parcel.TypedParcelCreator calls, its constructor from parcel fields and its CREATOR.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;
import java.util.ArrayList;

import app.parcel.TypedParcelCreator;

/**
 * Not Parcelable here, unlike the Sign-In class: CREATOR can read one from a parcel, but there is
 * no writeToParcel.
 */
public final class GoogleSignInAccount {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new TypedParcelCreator(13);

    public final int number;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final String fourthString;
    public final Uri uri;
    public final String fifthString;
    public final long longValue;
    public final String sixthString;
    public final ArrayList scopes;
    public final String seventhString;
    public final String eighthString;

    public GoogleSignInAccount(int number, String firstString, String secondString, String thirdString, String fourthString, Uri uri, String fifthString, long longValue, String sixthString, ArrayList scopes, String seventhString, String eighthString) {
        this.number = number;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.uri = uri;
        this.fifthString = fifthString;
        this.longValue = longValue;
        this.sixthString = sixthString;
        this.scopes = scopes;
        this.seventhString = seventhString;
        this.eighthString = eighthString;
    }
}
