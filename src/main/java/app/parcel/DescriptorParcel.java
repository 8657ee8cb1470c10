package app.parcel;

import android.os.Parcelable;

/**
 * A nested object read by TypedParcelCreator; none of its fields is used.
 */
public final class DescriptorParcel {
    /**
     * Its block is skipped whole, so only its presence is kept.
     */
    public static final Parcelable.Creator<DescriptorParcel> CREATOR = new SkippingCreator<>(DescriptorParcel.class, DescriptorParcel::new);
}
