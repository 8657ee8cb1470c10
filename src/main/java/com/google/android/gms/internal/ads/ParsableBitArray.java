package com.google.android.gms.internal.ads;

/** ExoPlayer ParsableBitArray, merged into the SDK's package (the same reader as bits.BitReader). */
public final class ParsableBitArray extends bits.BitReader {
    public ParsableBitArray(byte[] data) {
        // The whole array is readable. A null data throws here on data.length.
        super(data, data.length);
    }
}
