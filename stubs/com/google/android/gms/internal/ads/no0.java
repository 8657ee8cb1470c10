/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds AES-CMAC parameters: key size, tag size and variant (d). */
public final class no0 {
    private int keySize;
    private int tagSize;
    public l11 d;

    public void d(int keySize) {
        this.keySize = keySize;
    }

    public void h(int tagSize) {
        this.tagSize = tagSize;
    }

    public u31 o() {
        return new u31(keySize, tagSize, d);
    }
}
