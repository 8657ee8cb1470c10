/*
 * Reads bits in order from a byte array through a bit position that only moves forward. limit is
 * the usable length in bytes.
 */
package bits;

/** ExoPlayer ParsableBitArray: reads bits, most significant first. */
public class BitReader {
    private final byte[] data;
    private final int limit;
    private int position;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // Each bit shifts in from the right, so reading the bits 1, 0, 1 gives 5.
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public boolean readBit() {
        // position / 8 picks the byte and 0x80 >> (position % 8) picks its bit. For example,
        // position 10 tests mask 0x20 of byte 1.
        boolean bit = (data[position / 8] & (0x80 >> (position % 8))) != 0;
        position++;
        return bit;
    }

    public void skipBits(int count) {
        position += count;
    }

    public int bitsLeft() {
        return limit * 8 - position;
    }
}
