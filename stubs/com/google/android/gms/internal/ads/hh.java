package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in (Mobile Ads SDK): the native ad's remote end, as AdXAdsHelper reads it. */
public interface hh {
    /** headline */
    String s() throws RemoteException;

    /** media content */
    Object j() throws RemoteException;

    /** star rating, -1 for none */
    double c() throws RemoteException;

    /** price */
    String H() throws RemoteException;

    /** store */
    String y() throws RemoteException;
}
