/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds an AES-CMAC key from its parameters (b), key bytes (c) and id requirement (d). */
public final class AesCmacKeyBuilder {
    public AesCmacParameters b;
    public ByteString c;
    public Integer d;

    public AesCmacKeyBuilder(int unused) {
    }

    /**
     * Nothing is checked here; Tink rejects key bytes that do not match the parameters.
     */
    public keys.CryptoKey build() {
        return new keys.CryptoKey(b, c, d);
    }
}
