package appopen;

import android.content.Context;

import app.ads.AppOpenStepCallback;

/** The splash app-open step for Ad Manager: the same as AppOpenStepCallback. */
public final class AdxAppOpenCallback extends AppOpenStepCallback {
    public AdxAppOpenCallback(Context context, int kind) {
        // kind is passed through unchanged. AppOpenStepCallback decides what it does.
        super(context, kind);
    }
}
