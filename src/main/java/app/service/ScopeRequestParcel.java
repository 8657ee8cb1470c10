package app.service;

import com.google.android.gms.common.api.Scope;

/**
 * Values read from a parcel by case 20 of TypedParcelCreator, in its constructor order.
 */
public final class ScopeRequestParcel {
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final Scope[] scopes;

    /**
     * Keep this order because case 20 passes values in it. The three ints would swap silently.
     */
    public ScopeRequestParcel(int firstInt, int secondInt, int thirdInt, Scope[] scopes) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.scopes = scopes;
    }
}
