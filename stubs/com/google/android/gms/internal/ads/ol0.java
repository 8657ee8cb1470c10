/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

/** An immutable run of bytes: key material or a serialized key format. */
public final class ol0 {
    private final byte[] bytes;

    private ol0(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ol0 i(byte[] bytes) {
        return new ol0(Arrays.copyOf(bytes, bytes.length));
    }

    // The size in bytes.
    public int l() {
        return bytes.length;
    }

    // A copy of the bytes.
    public byte[] e() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
