/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** The AES-CMAC key message: version (field 1), key value (field 2) and parameters (field 3). */
public final class p41 {
    private final int version;
    private final ol0 keyValue;
    private final CmacParams params;

    private p41(Map<Integer, Object> fields) throws c91 {
        this.version = ProtoFields.intField(fields, 1);
        this.keyValue = ol0.i(ProtoFields.bytesField(fields, 2));
        this.params = new CmacParams(ProtoFields.bytesField(fields, 3));
    }

    public static p41 y(ol0 bytes, i81 extensions) throws c91 {
        return new p41(ProtoFields.read(bytes.e()));
    }

    public int v() {
        return version;
    }

    public ol0 A() {
        return keyValue;
    }

    public CmacParams z() {
        return params;
    }
}
