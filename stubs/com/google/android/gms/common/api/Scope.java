/*
 * Stand-in for Google Play services (not served by any registry reached here): only what
 * app.parcel.TypedParcelCreator calls, its constructor from parcel fields, its CREATOR and
 * the matching writeToParcel.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcelable.AbstractParcelable;
import app.parcelio.ParcelWriter;

/**
 * Unlike the real Scope, has no equals comparing scope URIs.
 */
public final class Scope extends AbstractParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new TypedParcelCreator(14);

    public final int number;
    public final String scopeUri;

    public Scope(int number, String scopeUri) {
        this.number = number;
        this.scopeUri = scopeUri;
    }

    // Writes the fields with the ids case 14 of TypedParcelCreator reads.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.number);
        ParcelWriter.writeString(parcel, 2, this.scopeUri);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
