/*
 * Static readers for a field-by-field parcel layout. Each field starts with an int header whose
 * high 16 bits hold its size, or are all set and followed by an int holding it. An object is read
 * by calling validateObjectHeader for its end offset, then passing each field's header to a typed
 * reader or skipUnknownField, and finally calling ensureAtEnd with that offset. Fixed-size readers
 * check the size before reading. Variable-size readers return null for size 0 and otherwise jump
 * to the field's end afterwards.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The static readers of the numbered fields app.parcelio.ParcelWriter writes (A = readIBinder,
 * B = readInt).
 */
public abstract class SafeParcelReader {
    // The size of the field whose header was just read: the high 16 bits, or the next int when
    // they are all set.
    public static int getFieldSize(Parcel parcel, int header) {
        // Header 0x00040003 gives size 4 without reading more. Header 0xFFFF0003 makes the size
        // the next int in the parcel. The low 16 bits play no part here.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    // Reads an object's header and returns where its block ends.
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = getFieldSize(parcel, header);
        // start is taken after getFieldSize because that call may have consumed an extended size
        // int.
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative size or int overflow; end beyond dataSize catches a block
        // longer than the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    // Skips a field nobody reads.
    public static void skipUnknownField(Parcel parcel, int header) {
        // Pass the header just read, since an extended size is read from the current position.
        parcel.setDataPosition(parcel.dataPosition() + getFieldSize(parcel, header));
    }

    // Checks that reading stopped exactly at the block's end.
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    // Checks that a fixed-size field has the expected size.
    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        int size = getFieldSize(parcel, header);
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size);
        }
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Booleans are stored as a 4-byte int, and any nonzero value reads as true.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static int B(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        // Demands exactly 8 bytes, so a 4-byte field throws before anything is read.
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String createString(Parcel parcel, int header) {
        int size = getFieldSize(parcel, header);
        int position = parcel.dataPosition();
        // Size 0 marks an absent value and returns null without moving. Otherwise the saved
        // position lets the reader jump to the field's end, whatever readString consumed.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static IBinder A(Parcel parcel, int header) {
        int size = getFieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = getFieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = getFieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = getFieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = getFieldSize(parcel, header);
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Size 0 yields null, not an empty array.
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + size);
        return value;
    }
}
