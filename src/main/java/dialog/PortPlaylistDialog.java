package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The player's playlist dialog in portrait. */
public class PortPlaylistDialog extends AppCompatDialog {

    /**
     * theme goes straight to AppCompatDialog; the dialog adds no behaviour of its own.
     */
    public PortPlaylistDialog(Context context, int theme) {
        super(context, theme);
    }
}
