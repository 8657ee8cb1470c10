/*
 * Holds one picture metadata frame: picture type, MIME type, description, width, height, color
 * depth, color count and image bytes. A frame is read from raw metadata by read, or rebuilt from a
 * Parcel in the same field order that writeToParcel writes. writeTo hands only the picture type
 * and the bytes to a metadata builder, while equals and hashCode cover every field, comparing the
 * bytes by content.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import common.ByteReader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import media.MetadataBuilder;
import media.TrackFormat;

import metadata.MetadataEntry;

import text.TextCharsets;

import util.HashHelper;

public final class PictureFrame implements MetadataEntry {

  public final int pictureType;

  public final String mimeType;

  public final String description;

  public final int width;

  public final int height;

  public final int colorDepth;

  public final int colorCount;

  public final byte[] pictureData;

  public static final Parcelable.Creator<PictureFrame> CREATOR = new PictureFrameCreator(26);

  public PictureFrame(
      int pictureType,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] pictureData) {
    this.pictureType = pictureType;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.pictureData = pictureData;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them; changing one order requires
   * changing the other.
   */
  public PictureFrame(Parcel in) {
    this.pictureType = in.readInt();
    this.mimeType = in.readString();
    this.description = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
    this.colorDepth = in.readInt();
    this.colorCount = in.readInt();
    this.pictureData = in.createByteArray();
  }

  /**
   * The layout is: type, MIME length and MIME string, description length and text, width, height,
   * color depth, color count, then the data length and the data. Each string is prefixed by its
   * own int length.
   */
  public static PictureFrame read(ByteReader data) {
    int pictureType = data.readInt();
    // The MIME type is decoded with the primary charset, while the description goes through
    // readText.
    String mimeType = data.readString(data.readInt(), TextCharsets.PRIMARY);
    String description = data.readText(data.readInt());
    int width = data.readInt();
    int height = data.readInt();
    int colorDepth = data.readInt();
    int colorCount = data.readInt();
    int pictureDataLength = data.readInt();
    byte[] pictureData = readPictureData(data, pictureDataLength);
    return new PictureFrame(
        pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  /**
   * Rejects a negative length, then copies in chunks of at most 8192 bytes, so the buffer grows
   * only as bytes are actually read. For example, length 20000 reads 8192, 8192 and then 3616;
   * length 0 skips the loop and returns an empty array.
   */
  private static byte[] readPictureData(ByteReader data, int length) {
    if (length < 0) {
      throw new IllegalArgumentException("Invalid picture data length: " + length);
    }
    byte[] chunk = new byte[Math.min(length, 8192)];
    ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
    int remaining = length;
    while (remaining > 0) {
      int count = Math.min(remaining, chunk.length);
      data.readBytes(chunk, 0, count);
      out.write(chunk, 0, count);
      remaining -= count;
    }
    return out.toByteArray();
  }

  /**
   * This frame carries no wrapped metadata, so both wrapped-metadata getters return null.
   */
  @Override
  public final byte[] getWrappedMetadataBytes() {
    return null;
  }

  @Override
  public final TrackFormat getWrappedMetadataFormat() {
    return null;
  }

  @Override
  public final void writeTo(MetadataBuilder builder) {
    // Only the picture type and the bytes reach the builder; the MIME type, description and sizes
    // are dropped.
    builder.setPicture(this.pictureType, this.pictureData);
  }

  @Override
  public final boolean equals(Object obj) {

    if (this == obj) return true;
    if (obj != null) {
      // Requires the exact same class, so instances of any other class are never equal to this
      // one.
      if (PictureFrame.class == obj.getClass()) {
        PictureFrame other = (PictureFrame) obj;
        return pictureType == other.pictureType
            && mimeType.equals(other.mimeType)
            && description.equals(other.description)
            && width == other.width
            && height == other.height
            && colorDepth == other.colorDepth
            && colorCount == other.colorCount
            && Arrays.equals(pictureData, other.pictureData);
      } else return false;
    } else return false;
  }

  @Override
  public final String toString() {
    // Shows only the MIME type and description, not the sizes or data.
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(pictureType);
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(colorDepth);
    dest.writeInt(colorCount);
    dest.writeByteArray(pictureData);
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier chain seeded with 17, since 527 is 17 × 31, and folds in each
    // field in the same order that equals compares them.
    int result = (pictureType + 527) * 31;
    result = HashHelper.combine(mimeType, result, 31);
    result =
        ((((HashHelper.combine(description, result, 31) + width) * 31 + height) * 31 + colorDepth) * 31
                + colorCount)
            * 31;
    // The bytes are hashed by content, matching Arrays.equals in equals.
    return Arrays.hashCode(pictureData) + result;
  }
}
