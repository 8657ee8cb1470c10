package media;

/**
 * Collects media metadata; a picture is kept as the artwork unless one of the front-cover type (3)
 * is kept already.
 */
public final class MetadataBuilder {
    public byte[] artworkData;
    public Integer artworkDataType;

    public MetadataBuilder setPicture(int pictureType, byte[] data) {
        // A front cover always replaces the artwork; any other type replaces anything but a front
        // cover.
        if (artworkData == null || pictureType == 3 || !Integer.valueOf(3).equals(artworkDataType)) {
            artworkData = data.clone();
            artworkDataType = pictureType;
        }
        return this;
    }
}
