package com.facebook;

import android.content.Context;

/**
 * The Facebook SDK object: its instance and the application context it was set up with.
 */
public final class a0_2 {
    public static final a0_2 a = new a0_2();

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }
}
