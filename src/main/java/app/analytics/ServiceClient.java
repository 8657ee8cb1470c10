package app.analytics;

import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client of the measurement service: the bound service (null until bound) and the one thread
 * its calls run on, in order.
 */
public final class ServiceClient {
    public IInterface service;
    /**
     * One thread keeps calls in submission order and off the caller's thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Runs the call on the client's thread; a failed call is logged and dropped.
    public void execute(RemoteCall call) {
        // A failing call is logged here; later calls still run in order.
        executor.execute(() -> {
            try {
                call.run();
            } catch (RemoteException | RuntimeException e) {
                Log.w("ServiceClient", "Remote call failed", e);
            }
        });
    }
}
