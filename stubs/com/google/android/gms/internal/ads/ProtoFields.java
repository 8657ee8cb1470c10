/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Reads and writes the numbered fields of a protocol buffer message: varints and byte runs. */
final class ProtoFields {
    private ProtoFields() {
    }

    // Field number to value: a Long for a varint, a byte[] for a length-delimited field.
    static Map<Integer, Object> read(byte[] bytes) throws InvalidProtocolBufferException {
        Map<Integer, Object> fields = new HashMap<>();
        int[] at = {0};
        while (at[0] < bytes.length) {
            long key = varint(bytes, at);
            // A key with field number 0 is stored like any other here, while protobuf rejects a
            // zero tag as invalid.
            int number = (int) (key >>> 3);
            int wireType = (int) (key & 7);
            if (wireType == 0) {
                fields.put(number, varint(bytes, at));
            } else if (wireType == 2) {
                int length = (int) varint(bytes, at);
                if (length < 0 || at[0] + length > bytes.length) {
                    throw new InvalidProtocolBufferException("Truncated message");
                }
                byte[] value = new byte[length];
                System.arraycopy(bytes, at[0], value, 0, length);
                at[0] += length;
                fields.put(number, value);
            } else {
                // Wire types 1 and 5 (fixed64 and fixed32) end the parse here, unlike protobuf,
                // which reads such fields and keeps unknown ones.
                throw new InvalidProtocolBufferException("Unsupported wire type " + wireType);
            }
        }
        return fields;
    }

    private static long varint(byte[] bytes, int[] at) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (at[0] >= bytes.length) {
                throw new InvalidProtocolBufferException("Truncated varint");
            }
            byte b = bytes[at[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("Malformed varint");
    }

    static int intField(Map<Integer, Object> fields, int number) {
        Object value = fields.get(number);
        return value instanceof Long ? (int) (long) (Long) value : 0;
    }

    static byte[] bytesField(Map<Integer, Object> fields, int number) {
        Object value = fields.get(number);
        return value instanceof byte[] ? (byte[]) value : new byte[0];
    }

    static void writeVarintField(ByteArrayOutputStream out, int number, long value) {
        long key = ((long) number << 3);
        for (long v : new long[] {key, value}) {
            while ((v & ~0x7FL) != 0) {
                out.write((int) ((v & 0x7F) | 0x80));
                v >>>= 7;
            }
            out.write((int) v);
        }
    }
}
