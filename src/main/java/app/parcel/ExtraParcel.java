package app.parcel;

import android.os.Parcelable;

/**
 * A nested object read by TypedParcelCreator; none of its fields is used.
 */
public final class ExtraParcel {
    /**
     * Skipped whole; reading any field would need a different creator.
     */
    public static final Parcelable.Creator<ExtraParcel> CREATOR = new SkippingCreator<>(ExtraParcel.class, ExtraParcel::new);
}
