/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** The AES-CMAC key type: its type URL and variant lookup. */
public final class v31 {
    public static final z21 a = new z21("type.googleapis.com/google.crypto.tink.AesCmacKey");

    public static l11 a(int outputPrefix) throws java.security.GeneralSecurityException {
        return l11.of(outputPrefix);
    }
}
