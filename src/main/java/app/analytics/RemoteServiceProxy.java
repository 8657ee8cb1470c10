package app.analytics;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The measurement service in another process, reached through its binder.
 */
public final class RemoteServiceProxy implements IInterface {
    private final IBinder remote;

    public RemoteServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // A parcel for a call's arguments, the service's interface token already written.
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The service checks this token before reading arguments; another name fails the call.
        data.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        return data;
    }

    // Sends the call and rethrows what the service reports; both parcels are recycled.
    public void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // The data parcel is recycled here too, so callers must not use or recycle it after
            // transact.
            data.recycle();
            reply.recycle();
        }
    }
}
