package com.google.android.gms.internal.ads;

/** ExoPlayer ParsableBitArray, merged into the SDK's package. */
public final class ParsableBitArray {
    private final byte[] data;
    private int position;

    public ParsableBitArray(byte[] data) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public boolean readBit() {
        boolean bit = (data[position / 8] & (0x80 >> (position % 8))) != 0;
        position++;
        return bit;
    }

    public void skipBits(int count) {
        position += count;
    }
}
