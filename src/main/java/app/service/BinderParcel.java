package app.service;

import android.os.IBinder;

import app.common.ResolutionParcel;

/**
 * Values read from a parcel by case 19 of TypedParcelCreator, in its constructor order.
 */
public final class BinderParcel {
    public final int number;
    public final IBinder binder;
    public final ResolutionParcel resolution;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * Keep this parameter order because case 19 passes values in it. The two booleans would swap
     * without a compile error.
     */
    public BinderParcel(int number, IBinder binder, ResolutionParcel resolution, boolean firstFlag, boolean secondFlag) {
        this.number = number;
        this.binder = binder;
        this.resolution = resolution;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
