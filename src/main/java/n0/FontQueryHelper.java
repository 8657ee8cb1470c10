package n0;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** androidx FontProvider's query call. */
public final class FontQueryHelper {
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder, Object cancellationSignal) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
