package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The binding adapters' setText: sets the text only when it differs from the shown one. */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        // TextUtils.equals compares content and treats two nulls as equal, so an unchanged text is
        // not set again.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
