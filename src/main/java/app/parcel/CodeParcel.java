package app.parcel;

/**
 * Values read from a parcel by case 6 of TypedParcelCreator, in its constructor order.
 */
public final class CodeParcel {
    public final int code;

    /**
     * Case 6 reads a single int into this.
     */
    public CodeParcel(int code) {
        this.code = code;
    }
}
