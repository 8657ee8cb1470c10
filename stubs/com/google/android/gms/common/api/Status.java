/*
 * Stand-in for Google Play services (not served by any registry reached here): only what
 * app.parcel.TypedParcelCreator calls, its constructor from parcel fields.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import app.common.ResolutionParcel;

/**
 * Has no isSuccess, unlike the real Status.
 */
public final class Status {
    public final int firstInt;
    public final int secondInt;
    public final String message;
    public final PendingIntent pendingIntent;
    public final ResolutionParcel resolution;

    public Status(int firstInt, int secondInt, String message, PendingIntent pendingIntent, ResolutionParcel resolution) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.message = message;
        this.pendingIntent = pendingIntent;
        this.resolution = resolution;
    }
}
