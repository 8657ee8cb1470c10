package p6;

import android.content.Context;

/** Stand-in (Mobile Ads SDK): AdSize; a = getCurrentOrientationAnchoredAdaptiveBannerAdSize. */
public final class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
