/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/** The AES-GCM key format message: key size (field 2) and version (field 3). */
public final class n51 {
    private int keySize;
    private int version;

    public static p81 x() {
        return new p81();
    }

    public static n51 z(ol0 bytes, i81 extensions) throws c91 {
        Map<Integer, Object> fields = ProtoFields.read(bytes.e());
        n51 format = new n51();
        format.keySize = ProtoFields.intField(fields, 2);
        format.version = ProtoFields.intField(fields, 3);
        return format;
    }

    public static void A(n51 format, int keySize) {
        format.keySize = keySize;
    }

    public int v() {
        return keySize;
    }

    public int w() {
        return version;
    }

    // The message as bytes.
    public ol0 c() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (keySize != 0) {
            ProtoFields.writeVarintField(out, 2, keySize);
        }
        if (version != 0) {
            ProtoFields.writeVarintField(out, 3, version);
        }
        return ol0.i(out.toByteArray());
    }
}
