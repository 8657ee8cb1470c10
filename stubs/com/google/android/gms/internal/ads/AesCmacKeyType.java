/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** The AES-CMAC key type: its type URL and variant lookup. */
public final class AesCmacKeyType {
    public static final TypeUrlBytes a = new TypeUrlBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");

    public static OutputPrefixVariant a(int outputPrefix) throws java.security.GeneralSecurityException {
        return OutputPrefixVariant.of(outputPrefix);
    }
}
