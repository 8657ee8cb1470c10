package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.lang.reflect.Array;
import java.util.function.Supplier;

/**
 * Reads an object block whose fields nothing here uses: skips to the block's end and builds the
 * object.
 */
public final class SkippingCreator<T> implements Parcelable.Creator<T> {
    private final Class<T> type;
    private final Supplier<T> factory;

    public SkippingCreator(Class<T> type, Supplier<T> factory) {
        this.type = type;
        this.factory = factory;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the block's end; jumping there leaves the parcel at the
        // next field, with this block unread.
        parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
        return factory.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // Array.newInstance with the stored class, because a generic T[] cannot be created
        // directly.
        return (T[]) Array.newInstance(type, size);
    }
}
