/*
 * Comparator for sorting byte arrays; the kind field is stored but compare never reads it.
 */
package compat;

import java.util.Comparator;

/** androidx FontProvider's signature order: by length, then byte by byte. */
public final class ByteArrayComparator implements Comparator<byte[]> {
    public final int kind;

    public ByteArrayComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return a.length - b.length;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                // Bytes are compared as signed values, so 0x80 (-128) sorts before 0x01.
                return a[i] - b[i];
            }
        }
        return 0;
    }
}
