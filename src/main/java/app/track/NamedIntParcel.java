/*
 * Holds a name and an int index and writes them to a Parcel as fields 1 and 2 inside an object
 * header that ParcelWriter opens and closes.
 */
package app.track;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcelable.AbstractParcelable;
import app.parcelio.ParcelWriter;

public final class NamedIntParcel extends AbstractParcelable {
    public static final Parcelable.Creator<NamedIntParcel> CREATOR = new TypedParcelCreator(12);

    public final String name;
    public final int index;

    public NamedIntParcel(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be handed to finishObjectHeader, which closes the object
        // framed around the two fields.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeInt(parcel, 2, this.index);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
