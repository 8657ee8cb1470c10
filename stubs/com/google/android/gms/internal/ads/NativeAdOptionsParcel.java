package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): NativeAdOptionsParcel under the name AdsHelper uses. */
public final class NativeAdOptionsParcel extends sf {
    public NativeAdOptionsParcel(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement,
                                 Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection, boolean clickToExpand) {
        super(version, returnUrls, imageOrientation, multipleImages, adChoicesPlacement, videoOptions, customMuteThisAd,
                mediaAspectRatio, swipeDirection, clickToExpand);
    }
}
