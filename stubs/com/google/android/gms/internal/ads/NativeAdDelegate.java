package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in (Mobile Ads SDK): the native ad's remote end, as AdsHelper reads it. */
public interface NativeAdDelegate {
    String getHeadline() throws RemoteException;

    Object getMediaContent() throws RemoteException;
}
