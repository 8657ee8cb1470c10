package androidx.recyclerview.widget;

/** material ViewUtils.RelativePadding: start, top, end, bottom. */
public final class k0_2 {
    public int a, b, c, d;

    public k0_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
