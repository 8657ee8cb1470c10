package com.bumptech.glide;

import android.view.View;

/** View-binding lookup: the view with {@code id} under {@code root}, or null. */
public final class d_2 {

    public static View m(int id, View root) {
        return root.findViewById(id);
    }
}
