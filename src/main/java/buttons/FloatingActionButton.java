package buttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

/** material FloatingActionButton; {@code b} sets its icon. */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public static void b(FloatingActionButton fab, Drawable drawable) {
        fab.setImageDrawable(drawable);
    }
}
