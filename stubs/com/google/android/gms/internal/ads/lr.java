/*
 * Stand-in for a Google Mobile Ads internal parcel (not served by any registry reached here): only
 * its CREATOR, which app.parcel.TypedParcelCreator reads it with; none of its fields is used.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

import app.parcel.SkippingCreator;

public final class lr {
    public static final Parcelable.Creator<lr> CREATOR = new SkippingCreator<>(lr.class, lr::new);
}
