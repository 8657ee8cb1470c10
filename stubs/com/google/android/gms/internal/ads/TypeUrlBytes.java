/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** A type URL held as bytes. */
public final class TypeUrlBytes {
    public final byte[] a;

    public TypeUrlBytes(String typeUrl) {
        this.a = typeUrl.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
