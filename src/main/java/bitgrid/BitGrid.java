/*
 * Holds only a grid's width and height, both fixed at construction.
 */
package bitgrid;

/** zxing BitMatrix. */
public final class BitGrid {
    public final int width, height;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
