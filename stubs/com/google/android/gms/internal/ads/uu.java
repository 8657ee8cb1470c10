/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds an AES-CMAC key from its parameters (b), key bytes (c) and id requirement (d). */
public final class uu {
    public u31 b;
    public ol0 c;
    public Integer d;

    public uu(int unused) {
    }

    public keys.CryptoKey M() {
        return new keys.CryptoKey(b, c, d);
    }
}
