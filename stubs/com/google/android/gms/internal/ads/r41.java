/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** The AES-CMAC key format message: key size (field 1) and parameters (field 2). */
public final class r41 {
    private final int keySize;
    private final CmacParams params;

    private r41(Map<Integer, Object> fields) throws c91 {
        this.keySize = ProtoFields.intField(fields, 1);
        this.params = new CmacParams(ProtoFields.bytesField(fields, 2));
    }

    public static r41 y(ol0 bytes, i81 extensions) throws c91 {
        return new r41(ProtoFields.read(bytes.e()));
    }

    public int v() {
        return keySize;
    }

    public CmacParams z() {
        return params;
    }
}
