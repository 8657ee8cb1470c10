package app.parcel;

import android.os.Parcelable;

/**
 * Values read from a parcel by case 0 of TypedParcelCreator, in its constructor order.
 */
public final class TokenParcel {
    /**
     * The 0 selects the case of TypedParcelCreator that reads this type. It must be case 0.
     */
    public static final Parcelable.Creator<TokenParcel> CREATOR = new TypedParcelCreator(0);

    public final String value;

    public TokenParcel(String value) {
        this.value = value;
    }
}
