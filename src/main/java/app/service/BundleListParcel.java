package app.service;

import android.os.Bundle;

import app.common.ValueParcel;

/**
 * Values read from a parcel by case 22 of TypedParcelCreator, in its constructor order.
 */
public final class BundleListParcel {
    public final Bundle bundle;
    public final ValueParcel[] values;
    public final int number;
    public final IntArrayParcel intArrays;

    /**
     * Keep this parameter order because case 22 of TypedParcelCreator passes the read values in
     * it.
     */
    public BundleListParcel(Bundle bundle, ValueParcel[] values, int number, IntArrayParcel intArrays) {
        this.bundle = bundle;
        this.values = values;
        this.number = number;
        this.intArrays = intArrays;
    }
}
