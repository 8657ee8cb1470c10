/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/** The AES-GCM key format message: key size (field 2) and version (field 3). */
public final class AesGcmKeyFormat {
    private int keySize;
    private int version;

    public static AesGcmKeyFormatBuilder newBuilder() {
        return new AesGcmKeyFormatBuilder();
    }

    public static AesGcmKeyFormat parseFrom(ByteString bytes, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = ProtoFields.read(bytes.e());
        AesGcmKeyFormat format = new AesGcmKeyFormat();
        format.keySize = ProtoFields.intField(fields, 2);
        format.version = ProtoFields.intField(fields, 3);
        return format;
    }

    public static void A(AesGcmKeyFormat format, int keySize) {
        format.keySize = keySize;
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    // The message as bytes.
    public ByteString c() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (keySize != 0) {
            ProtoFields.writeVarintField(out, 2, keySize);
        }
        if (version != 0) {
            ProtoFields.writeVarintField(out, 3, version);
        }
        return ByteString.i(out.toByteArray());
    }
}
