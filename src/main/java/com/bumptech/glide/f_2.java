package com.bumptech.glide;

import android.text.TextUtils;
import android.widget.TextView;

/** The binding adapters' setText: sets the text only when it differs from the shown one. Also the
 * base of the key parameters types (m11, u31). */
public class f_2 {

    public static void p(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
