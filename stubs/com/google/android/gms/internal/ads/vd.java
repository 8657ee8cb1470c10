package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in (Mobile Ads SDK): the SDK's flag set; nothing to set up here. */
public final class vd {
    public static final rd h9 = new rd(Boolean.FALSE);
    public static final rd o9 = new rd(Boolean.FALSE);

    public static void a(Context context) {
    }
}
