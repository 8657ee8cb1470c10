package app.dynamic;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * An activity handed to a remote service as a binder.
 */
public final class ActivityWrapper extends Binder implements IInterface {
    public final Activity activity;

    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The wrapper is itself the binder, so it can be written into a parcel directly.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
