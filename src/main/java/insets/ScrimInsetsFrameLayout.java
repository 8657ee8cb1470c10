package insets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import viewcompat.DescriptorParcel;

/** material ScrimInsetsFrameLayout: its scrim ({@code a}), insets ({@code b}) and insets-changed hook. */
public class ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable a;
    public Rect b;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    public void a(DescriptorParcel insets) {
    }
}
