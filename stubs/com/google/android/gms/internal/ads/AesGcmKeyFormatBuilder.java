/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds an AES-GCM key format. */
public final class AesGcmKeyFormatBuilder {
    /**
     * copyOnWrite is empty, so later edits change what c() returned, unlike protobuf.
     */
    public Object b = new AesGcmKeyFormat();

    // Makes the format being built its own copy before it is changed.
    public void copyOnWrite() {
    }

    public Object c() {
        return b;
    }
}
