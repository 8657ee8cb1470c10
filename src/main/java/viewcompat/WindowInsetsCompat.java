/*
 * Holds four inset values and an InsetsState that reads them back or produces all-zero insets.
 */
package viewcompat;

/** Window insets (androidx WindowInsetsCompat), as the merged insets listeners read them. */
public class WindowInsetsCompat {
    public final InsetsState state;
    private final int left, top, right, bottom;

    public WindowInsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // The state is created last, after the four values are set, because it reads them through
        // this object.
        this.state = new InsetsState(this);
    }

    public int getInsetLeft() { return left; }
    public int getInsetTop() { return top; }
    public int getInsetRight() { return right; }
    public int getInsetBottom() { return bottom; }
}
