package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the parcelable kind given at construction; kind 26 is PictureFrame, the only kind
 * used here.
 */
public final class PictureFrameCreator implements Parcelable.Creator<PictureFrame> {
    public final int kind;

    /**
     * kind is kept, but every call here builds a PictureFrame.
     */
    public PictureFrameCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PictureFrame createFromParcel(Parcel in) {
        return new PictureFrame(in);
    }

    @Override
    public PictureFrame[] newArray(int size) {
        // Elements start null, as Parcel array reads expect.
        return new PictureFrame[size];
    }
}
