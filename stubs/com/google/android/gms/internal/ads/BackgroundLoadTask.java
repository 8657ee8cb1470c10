package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adrequest.RequestParcels;

import app.ads2.AdLoader;
import app.parcel.AdRequestData;

/** Stand-in (Mobile Ads SDK): the loader's background load task (kind 19). */
public final class BackgroundLoadTask implements Runnable {
    public final AdLoader loader;
    public final AdRequestData request;
    public final int kind;

    public BackgroundLoadTask(AdLoader loader, AdRequestData request, int kind) {
        this.loader = loader;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            loader.adRequestInfo.loadAd(RequestParcels.create(loader.context, request));
        } catch (RemoteException e) {
            logging.AdLog.error("Failed to load ad.", e);
        }
    }
}
