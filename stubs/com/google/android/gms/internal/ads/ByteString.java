/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

/** An immutable run of bytes: key material or a serialized key format. */
public final class ByteString {
    /**
     * There is no equals here, so equal bytes compare unequal, unlike protobuf.
     */
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString i(byte[] bytes) {
        return new ByteString(Arrays.copyOf(bytes, bytes.length));
    }

    // The size in bytes.
    public int size() {
        return bytes.length;
    }

    // A copy of the bytes.
    public byte[] e() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
