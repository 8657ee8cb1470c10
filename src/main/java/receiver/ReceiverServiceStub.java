package receiver;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the receiver service's binder into the service: the local object when it lives in this
 * process, else a proxy over the binder.
 */
public final class ReceiverServiceStub {
    public static ReceiverService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // The descriptor must match the service's own, or the local lookup misses.
        IInterface local = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (local instanceof ReceiverService) {
            return (ReceiverService) local;
        }
        return new ReceiverServiceProxy(binder);
    }
}
