/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): only what
 * app.parcel.TypedParcelCreator calls, its constructor from parcel fields.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import app.ads.FlagParcel;
import com.google.android.gms.internal.ads.lr;
import app.overlay.ActionParcel;

/**
 * Not Parcelable here, unlike the SDK class: it has no CREATOR or writeToParcel, so instances come
 * only from this constructor.
 */
public final class AdOverlayInfoParcel {
    public final ActionParcel action;
    public final IBinder firstBinder;
    public final IBinder secondBinder;
    public final IBinder thirdBinder;
    public final IBinder fourthBinder;
    public final String firstString;
    public final boolean flag;
    public final String secondString;
    public final IBinder fifthBinder;
    public final int firstInt;
    public final int secondInt;
    public final String thirdString;
    public final lr internalParcel;
    public final String fourthString;
    public final FlagParcel options;
    public final IBinder sixthBinder;
    public final String fifthString;
    public final String sixthString;
    public final String seventhString;
    public final IBinder seventhBinder;
    public final IBinder eighthBinder;
    public final IBinder ninthBinder;

    public AdOverlayInfoParcel(ActionParcel action, IBinder firstBinder, IBinder secondBinder, IBinder thirdBinder, IBinder fourthBinder, String firstString, boolean flag, String secondString, IBinder fifthBinder, int firstInt, int secondInt, String thirdString, lr internalParcel, String fourthString, FlagParcel options, IBinder sixthBinder, String fifthString, String sixthString, String seventhString, IBinder seventhBinder, IBinder eighthBinder, IBinder ninthBinder) {
        this.action = action;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
        this.thirdBinder = thirdBinder;
        this.fourthBinder = fourthBinder;
        this.firstString = firstString;
        this.flag = flag;
        this.secondString = secondString;
        this.fifthBinder = fifthBinder;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdString = thirdString;
        this.internalParcel = internalParcel;
        this.fourthString = fourthString;
        this.options = options;
        this.sixthBinder = sixthBinder;
        this.fifthString = fifthString;
        this.sixthString = sixthString;
        this.seventhString = seventhString;
        this.seventhBinder = seventhBinder;
        this.eighthBinder = eighthBinder;
        this.ninthBinder = ninthBinder;
    }
}
