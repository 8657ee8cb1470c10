package app.parcelio;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes numbered fields into a parcel. Each field starts with a header int: the field id in the
 * low 16 bits and the size in the high 16 bits, or 0xFFFF there and the size in the next int.
 * com.google.android.gms.common.internal.safeparcel.SafeParcelReader reads them back.
 */
public final class ParcelWriter {
    private static void writeHeader(Parcel parcel, int id, int size) {
        // The size must fit in 16 bits. Larger sizes need the two-int form. For example, id 3 with
        // size 4 gives 0x00040003.
        parcel.writeInt((size << 16) | id);
    }

    // Starts a field whose size is known only at its end; returns where its data starts.
    private static int beginVariableData(Parcel parcel, int id) {
        // 0xFFFF in the high half tells the reader that the size is in the next int.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder for the size, overwritten by finishVariableData once the data is written.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes the size of the field begun at start into the int before it.
    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size int sits 4 bytes before the data start.
        parcel.setDataPosition(start - 4);
        // The size counts data bytes only, not the two header ints. For example, start 8 and end
        // 28 give 20.
        parcel.writeInt(end - start);
        // Back to the end, so the next field follows this one.
        parcel.setDataPosition(end);
    }

    /**
     * Pass the returned position to finishObjectHeader after writing the object's fields.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    /**
     * Fixed-size fields always write a header and value, so the reader never falls back to a
     * default.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    // A null value writes no field, so the reader keeps its default.
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishVariableData(parcel, start);
        }
    }

    /**
     * Like writeString, a null writes no field at all.
     */
    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStrongBinder(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeBundle(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            value.writeToParcel(parcel, flags);
            finishVariableData(parcel, start);
        }
    }

    /**
     * The whole array is one field. A null array writes nothing, but an empty array still writes a
     * field.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeTypedArray(values, flags);
            finishVariableData(parcel, start);
        }
    }
}
