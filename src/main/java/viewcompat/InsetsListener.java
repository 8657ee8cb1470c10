package viewcompat;

import android.view.View;

/** androidx OnApplyWindowInsetsListener. */
public interface InsetsListener {
    DescriptorParcel onApplyWindowInsets(View view, DescriptorParcel insets);
}
