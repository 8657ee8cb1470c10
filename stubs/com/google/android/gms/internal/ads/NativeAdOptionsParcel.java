package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): NativeAdOptionsParcel (the stand-in loads do not read it). */
public class NativeAdOptionsParcel {
    public final int version, imageOrientation, adChoicesPlacement, mediaAspectRatio, swipeDirection;
    public final boolean returnUrls, multipleImages, customMuteThisAd, clickToExpand, swipeEnabled;
    public final Object videoOptions;

    public NativeAdOptionsParcel(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement,
              Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection, boolean clickToExpand) {
        this.version = version;
        this.returnUrls = returnUrls;
        this.imageOrientation = imageOrientation;
        this.multipleImages = multipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeDirection = swipeDirection;
        this.clickToExpand = clickToExpand;
        this.swipeEnabled = false;
    }
}
