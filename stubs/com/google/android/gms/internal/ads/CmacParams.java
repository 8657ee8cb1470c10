/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** The AES-CMAC parameters message: tag size (field 1). */
public final class CmacParams {
    private final int tagSize;

    CmacParams(byte[] bytes) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes);
        this.tagSize = ProtoFields.intField(fields, 1);
    }

    public int getTagSize() {
        return tagSize;
    }
}
