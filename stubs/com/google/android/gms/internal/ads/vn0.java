package com.google.android.gms.internal.ads;

/**
 * Stand-in (Mobile Ads SDK): the SDK's copy of ParsableByteArray (data, position b, limit c);
 * e = setPosition, g = readUnsignedInt24, l = readUnsignedByte, a = readBytes.
 */
public final class vn0 {
    public byte[] data = new byte[0];
    public int b;
    public int c;

    public void e(int position) {
        b = position;
    }

    public int l() {
        return data[b++] & 0xFF;
    }

    public int g() {
        return (l() << 16) | (l() << 8) | l();
    }

    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(data, b, buffer, offset, length);
        b += length;
    }
}
