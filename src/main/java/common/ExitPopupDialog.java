package common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/** The exit popup shown on back from the start and folder screens. */
public final class ExitPopupDialog extends Dialog {

    public ExitPopupDialog(Activity activity) {
        super(activity);
        // This has to come before any content is set; requesting a window feature after that
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
