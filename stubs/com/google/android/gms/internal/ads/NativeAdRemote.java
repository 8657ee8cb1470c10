package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in (Mobile Ads SDK): the native ad's remote end, as AdXAdsHelper reads it. */
public interface NativeAdRemote extends NativeAdDelegate {
    /** -1 for none */
    double getStarRating() throws RemoteException;

    String getPrice() throws RemoteException;

    String getStore() throws RemoteException;
}
