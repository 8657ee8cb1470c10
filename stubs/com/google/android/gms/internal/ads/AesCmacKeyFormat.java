/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** The AES-CMAC key format message: key size (field 1) and parameters (field 2). */
public final class AesCmacKeyFormat {
    private final int keySize;
    private final CmacParams params;

    private AesCmacKeyFormat(Map<Integer, Object> fields) throws InvalidProtocolBufferException {
        this.keySize = ProtoFields.intField(fields, 1);
        this.params = new CmacParams(ProtoFields.bytesField(fields, 2));
    }

    public static AesCmacKeyFormat parseFrom(ByteString bytes, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        return new AesCmacKeyFormat(ProtoFields.read(bytes.e()));
    }

    public int getKeySize() {
        return keySize;
    }

    public CmacParams getParams() {
        return params;
    }
}
