/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** The AES-GCM key type: its type URL and variant lookup. */
public final class AesGcmKeyType {
    public static final TypeUrlBytes a = new TypeUrlBytes("type.googleapis.com/google.crypto.tink.AesGcmKey");

    public static OutputPrefixVariant a(int outputPrefix) throws java.security.GeneralSecurityException {
        return OutputPrefixVariant.of(outputPrefix);
    }
}
