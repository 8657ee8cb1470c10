/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** AES-GCM parameters: key size in bytes and variant. */
public final class m11 extends keys.KeyParameters {
    public final int h;
    public final l11 i;
    public final int ivSize;
    public final int tagSize;

    m11(int keySize, int ivSize, int tagSize, l11 variant) {
        this.h = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.i = variant;
    }
}
