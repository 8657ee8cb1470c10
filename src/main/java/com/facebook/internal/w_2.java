package com.facebook.internal;

import android.content.Context;

/**
 * Checks that an installed package is signed by Facebook.
 */
public final class w_2 {
    public static boolean a(Context context, String packageName) {
        return FacebookSignatureValidator.validateSignature(context, packageName);
    }
}
