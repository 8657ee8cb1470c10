package receiver;

import android.os.IBinder;

/**
 * The receiver service in another process, reached through its binder (remote).
 */
public final class ReceiverServiceProxy implements ReceiverService {
    public final IBinder remote;

    public ReceiverServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // The proxy's binder is returned unchanged for calls across processes.
        return remote;
    }
}
