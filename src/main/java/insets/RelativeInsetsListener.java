package insets;

import android.view.View;

import viewcompat.DescriptorParcel;

/** material ViewUtils.OnApplyWindowInsetsListener. */
public interface RelativeInsetsListener {
    DescriptorParcel onApplyRelativeInsets(View view, DescriptorParcel insets, RelativePadding padding);
}
