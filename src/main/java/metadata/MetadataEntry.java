package metadata;

import android.os.Parcelable;

import media.MetadataBuilder;
import media.TrackFormat;

/**
 * One entry of media metadata; it may wrap other metadata (format and bytes, else null) and it
 * adds what it knows to a metadata builder.
 */
public interface MetadataEntry extends Parcelable {
    byte[] getWrappedMetadataBytes();

    TrackFormat getWrappedMetadataFormat();

    /**
     * Many entries may write to one builder; setPicture decides which artwork stays.
     */
    void writeTo(MetadataBuilder builder);
}
