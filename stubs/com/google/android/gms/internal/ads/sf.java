package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): NativeAdOptionsParcel (the stand-in loads do not read it). */
public class sf {
    public final int version, imageOrientation, adChoicesPlacement, mediaAspectRatio, swipeDirection;
    public final boolean returnUrls, multipleImages, customMuteThisAd, clickToExpand, swipeEnabled;
    public final v6.x2_2 videoOptions;

    public sf(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement,
              v6.x2_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection, boolean clickToExpand) {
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
