/*
 * Reads values in sequence from a byte array. Every read advances one shared cursor by the bytes
 * it consumed, so fields must be read in the order they were written. A read that runs past the
 * end throws from the array access.
 */
package common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian ints, strings and bytes from a byte array, front to back.
 */
public final class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int readInt() {
        // Each byte is masked with 0xFF so a negative byte adds its unsigned value, e.g. bytes 00
        // 00 01 02 give 258.
        int value = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public String readString(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    // length bytes of UTF-8 text.
    public String readText(int length) {
        return readString(length, StandardCharsets.UTF_8);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
