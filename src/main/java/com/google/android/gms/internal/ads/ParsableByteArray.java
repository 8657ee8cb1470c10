package com.google.android.gms.internal.ads;

/** ExoPlayer ParsableByteArray, merged into the SDK's package: a resettable byte buffer. */
public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int limit;

    /**
     * Grows only when too small. A smaller size keeps the old array, and bytes past limit stay as
     * they were.
     */
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        limit = size;
    }
}
