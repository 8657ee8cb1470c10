/*
 * Serializable row model for one video: an int id, string fields for title, uri, data, bucket,
 * size, date, duration and resolution, and selection and native-ad flags. It has plain accessors
 * and a toString. Two constructors set either dash placeholders or the caller's values, and a
 * static Glide helper loads thumbnails.
 */
package com.zenlavex.hdvideo.playvideo.models;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.Serializable;

import com.bumptech.glide.request.RequestOptions;

/**
 * Being Serializable, instances can go into Intent extras or Bundles; no field is transient, so
 * the flags are written too.
 */
public class VideoList implements Serializable {
    public int vId;
    public String vTitle;
    public String vUri;
    public String vData;
    public String vBucketId;
    public String vBucketName;
    public String vSize;
    public String vDate;
    public String vDuration;
    public String vResolution;
    /**
     * isSelected and isNativeAd are package-private and start false; code outside the package must
     * use their accessors.
     */
    boolean isSelected;
    /**
     * Set to a single space by both constructors and included in toString.
     */
    public String space;
    boolean isNativeAd;

    /**
     * Fills every string field with "-" so none is null; vId stays 0 and isSelected stays false.
     */
    public VideoList() {
        this.vTitle = "-";
        this.vUri = "-";
        this.vData = "-";
        this.vBucketId = "-";
        this.vBucketName = "-";
        this.vSize = "-";
        this.vDate = "-";
        this.vDuration = "-";
        this.vResolution = "-";
        this.space = " ";
        this.isNativeAd = false;

    }

    /**
     * Copies the arguments as given, so null arguments stay null, unlike with the no-argument
     * constructor; isSelected stays false.
     */
    public VideoList(int vId, String vTitle, String vUri, String vData, String vBucketId, String vBucketName, String vSize, String vDate, String vDuration, String vResolution) {
        this.space = " ";
        this.isNativeAd = false;
        this.vId = vId;
        this.vTitle = vTitle;
        this.vUri = vUri;
        this.vData = vData;
        this.vBucketId = vBucketId;
        this.vBucketName = vBucketName;
        this.vSize = vSize;
        this.vDate = vDate;
        this.vDuration = vDuration;
        this.vResolution = vResolution;
    }


    /**
     * Same Glide call as in FolderList: a center-cropped drawable, with the request tied to the
     * view's context.
     */
    public static void loadImage(ImageView iv, String path) {
        RequestManager requestManager = Glide.with(iv.getContext());
        requestManager.asDrawable()
                .load(path).apply(new RequestOptions()).centerCrop().into(iv);
    }


    public String getvBucketId() {
        return vBucketId;
    }

    public void setvBucketId(String vBucketId) {
        this.vBucketId = vBucketId;
    }

    public String getvBucketName() {
        return vBucketName;
    }

    public void setvBucketName(String vBucketName) {
        this.vBucketName = vBucketName;
    }

    public String getvData() {
        return vData;
    }

    public void setvData(String vData) {
        this.vData = vData;
    }

    public String getvDate() {
        return vDate;
    }

    public void setvDate(String vDate) {
        this.vDate = vDate;
    }

    public String getSpace() {
        return this.space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getvDuration() {
        return vDuration;
    }

    public void setvDuration(String vDuration) {
        this.vDuration = vDuration;
    }

    public int getvId() {
        return vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public String getvResolution() {
        return vResolution;
    }

    public void setvResolution(String vResolution) {
        this.vResolution = vResolution;
    }

    public String getvSize() {
        return vSize;
    }

    public void setvSize(String vSize) {
        this.vSize = vSize;
    }

    public String getvTitle() {
        return vTitle;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getvUri() {
        return vUri;
    }

    public void setvUri(String vUri) {
        this.vUri = vUri;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isNativeAd() {
        return this.isNativeAd;
    }

    public void setNativeAd(boolean nativeAd) {
        this.isNativeAd = nativeAd;
    }

    @Override
    public String toString() {
        // Prints vId and every string field, each string in single quotes; isSelected and
        // isNativeAd are left out.
        return "VideoList{" +
                "vId=" + vId +
                ", vTitle='" + vTitle + '\'' +
                ", vUri='" + vUri + '\'' +
                ", vData='" + vData + '\'' +
                ", vBucketId='" + vBucketId + '\'' +
                ", vBucketName='" + vBucketName + '\'' +
                ", vSize='" + vSize + '\'' +
                ", vDate='" + vDate + '\'' +
                ", vDuration='" + vDuration + '\'' +
                ", vResolution='" + vResolution + '\'' +
                ", space='" + this.space + '\'' +
                '}';
    }
}
