package appopen;

import android.content.Context;

import com.google.android.gms.internal.ads.f10;

/** The splash app-open step for Ad Manager: the same as f10. */
public final class AdxAppOpenCallback extends f10 {
    public AdxAppOpenCallback(Context context, int kind) {
        super(context, kind);
    }
}
