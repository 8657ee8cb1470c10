/*
 * Mutable padding that uses start and end in place of left and right, so layout direction decides
 * which side each one maps to.
 */
package insets;

/** material ViewUtils.RelativePadding: start, top, end, bottom. */
public final class RelativePadding {
    public int start, top, end, bottom;

    public RelativePadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
