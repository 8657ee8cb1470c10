package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in (Mobile Ads SDK): the SDK's flag set; nothing to set up here. */
public final class AdFlags {
    public static final AdFlag h9 = new AdFlag(Boolean.FALSE);
    public static final AdFlag o9 = new AdFlag(Boolean.FALSE);

    public static void a(Context context) {
    }
}
