package p6;

import android.content.Context;

/** Stand-in (Mobile Ads SDK): AdSize; a = getCurrentOrientationAnchoredAdaptiveBannerAdSize. */
public final class BannerAdSize {
    public final int width;
    public final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize a(Context context, int widthDp) {
        // The height is fixed at 50 and the context is ignored, while the SDK works out the
        // adaptive height from the device screen.
        return new BannerAdSize(widthDp, 50);
    }
}
