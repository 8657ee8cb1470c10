/*
 * Mutable row model for a folder list, with string fields, plain getters and setters, and a static
 * Glide helper for thumbnails.
 */
package com.zenlavex.hdvideo.playvideo.models;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

public class FolderList {

    /**
     * Every data field is a string, including size, date and count, and starts as null.
     */
    public String fBucketId;
    public String fBucketName;
    public String fData;
    public String fSize;
    public String fDate;
    public String fCount;
    public String fLocation;

    /**
     * Defaults to false and has no accessor, so it is set and read directly.
     */
    public boolean isNativeAd = false;


    /**
     * Loads path into iv as a center-cropped drawable; Glide.with(iv.getContext()) ties the
     * request to that context's lifecycle, and into(iv) replaces any earlier request on the same
     * view.
     */
    public static void loadImage(ImageView iv, String path) {
        RequestManager requestManager = Glide.with(iv.getContext());
        requestManager.asDrawable()
                .load(path).apply(new RequestOptions()).centerCrop().into(iv);
    }


    public String getfBucketId() {
        return fBucketId;
    }

    public void setfBucketId(String fBucketId) {
        this.fBucketId = fBucketId;
    }

    public String getfBucketName() {
        return fBucketName;
    }

    public void setfBucketName(String fBucketName) {
        this.fBucketName = fBucketName;
    }

    public String getfCount() {
        return fCount;
    }

    public void setfCount(String fCount) {
        this.fCount = fCount;
    }

    public String getfData() {
        return fData;
    }

    public void setfData(String fData) {
        this.fData = fData;
    }

    public String getfDate() {
        return fDate;
    }

    public void setfDate(String fDate) {
        this.fDate = fDate;
    }

    public String getfLocation() {
        return fLocation;
    }

    public void setfLocation(String fLocation) {
        this.fLocation = fLocation;
    }

    public String getfSize() {
        return fSize;
    }

    public void setfSize(String fSize) {
        this.fSize = fSize;
    }
}
