package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): a future callback. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
