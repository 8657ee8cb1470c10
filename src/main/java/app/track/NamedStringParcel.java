/*
 * Holds a string key and a string value and writes them to a Parcel as fields 1 and 2 inside an
 * object header that ParcelWriter opens and closes.
 */
package app.track;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;
import app.parcelable.AbstractParcelable;
import app.parcelio.ParcelWriter;

public final class NamedStringParcel extends AbstractParcelable {
    public static final Parcelable.Creator<NamedStringParcel> CREATOR = new TypedParcelCreator(11);

    public final String key;
    public final String value;

    public NamedStringParcel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be handed to finishObjectHeader, which closes the object
        // framed around both string fields.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
