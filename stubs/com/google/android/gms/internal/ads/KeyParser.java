/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Parses a key from its serialized form. */
public interface KeyParser {
    keys.CryptoKey parseKey(KeySerialization serialization) throws java.security.GeneralSecurityException;
}
