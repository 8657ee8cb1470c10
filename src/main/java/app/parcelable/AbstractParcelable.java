package app.parcelable;

import android.os.Parcelable;

/**
 * A parcelable written as one block of numbered fields; subclasses write the fields.
 */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        // Final, so no subclass can report file descriptors in its contents.
        return 0;
    }
}
