package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BackgroundExecutor;
import com.google.android.gms.internal.ads.BackgroundLoadFlag;
import com.google.android.gms.internal.ads.BackgroundLoadTask;
import com.google.android.gms.internal.ads.AdFlags;

import adrequest.RequestParcels;

import app.parcel.AdLoaderService;
import app.parcel.AdRequestData;
import app.parcel.FlagStore;

import logging.AdLog;

public final class AdLoader {

  public final Context context;

  public final AdLoaderService adRequestInfo;

  public AdLoader(Context context, AdLoaderService requestInfo) {
    this.context = context;
    adRequestInfo = requestInfo;
  }

  /**
   * When both flags read true, the work is handed to BackgroundExecutor.executor and this method returns without sending
   * anything itself. Otherwise the request is built and sent on the calling thread.
   */
  public final void load(AdRequestHolder adRequestHolder) {
    AdRequestData adRequest = adRequestHolder.adRequest;
    AdFlags.a(context);
    if (((Boolean) BackgroundLoadFlag.enabled.get()).booleanValue()
        && ((Boolean) FlagStore.instance.flags.read(AdFlags.h9)).booleanValue()) {
      BackgroundExecutor.executor.execute(new BackgroundLoadTask(this, adRequest, 19));
      return;
    }
    try {
      adRequestInfo.loadAd(RequestParcels.create(context, adRequest));
    } catch (RemoteException e) {
      AdLog.error("Failed to load ad.", e);
    }
  }
}
