package app.parcel;

import android.os.RemoteException;

/** Stand-in (Mobile Ads SDK): the loader's remote service, here answered locally. */
public interface AdLoaderService {
    void loadAd(AdRequestData request) throws RemoteException;
}
