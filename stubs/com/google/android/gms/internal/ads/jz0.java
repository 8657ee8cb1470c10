package com.google.android.gms.internal.ads;

/** Stand-in (Mobile Ads SDK): a future callback; h = success, q = failure. */
public interface jz0 {
    void h(Object result);

    void q(Throwable t);
}
