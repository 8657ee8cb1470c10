/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** The AES-CMAC key message: version (field 1), key value (field 2) and parameters (field 3). */
public final class AesCmacKeyProto {
    private final int version;
    private final ByteString keyValue;
    private final CmacParams params;

    private AesCmacKeyProto(Map<Integer, Object> fields) throws InvalidProtocolBufferException {
        this.version = ProtoFields.intField(fields, 1);
        this.keyValue = ByteString.i(ProtoFields.bytesField(fields, 2));
        this.params = new CmacParams(ProtoFields.bytesField(fields, 3));
    }

    public static AesCmacKeyProto parseFrom(ByteString bytes, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        return new AesCmacKeyProto(ProtoFields.read(bytes.e()));
    }

    public int getVersion() {
        return version;
    }

    public ByteString A() {
        return keyValue;
    }

    public CmacParams getParams() {
        return params;
    }
}
