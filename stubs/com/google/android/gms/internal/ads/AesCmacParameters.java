/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** AES-CMAC parameters: key size, tag size and variant. */
public final class AesCmacParameters extends keys.KeyParameters {
    public final int keySize;
    public final int tagSize;
    public final OutputPrefixVariant variant;

    AesCmacParameters(int keySize, int tagSize, OutputPrefixVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
