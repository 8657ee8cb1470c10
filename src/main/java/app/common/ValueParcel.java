package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcelable.AbstractParcelable;
import app.parcelio.ParcelWriter;

/**
 * Values read from a parcel by case 26 of TypedParcelCreator, in its constructor order.
 */
public final class ValueParcel extends AbstractParcelable {
    public static final Parcelable.Creator<ValueParcel> CREATOR = new TypedParcelCreator(26);

    public final int number;
    public final long longValue;
    public final String name;

    public ValueParcel(int number, long longValue, String name) {
        this.number = number;
        this.longValue = longValue;
        this.name = name;
    }

    // Writes the fields with the ids case 26 of TypedParcelCreator reads.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader fills in the block's size, so every field must be written between the
        // two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Written by field id, not constructor order: name is 1, number 2, longValue 3.
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeInt(parcel, 2, this.number);
        ParcelWriter.writeLong(parcel, 3, this.longValue);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
