/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** AES-GCM parameters: key size in bytes and variant. */
public final class AesGcmParameters extends keys.KeyParameters {
    public final int keySizeBytes;
    public final OutputPrefixVariant i;
    public final int ivSize;
    public final int tagSize;

    AesGcmParameters(int keySize, int ivSize, int tagSize, OutputPrefixVariant variant) {
        this.keySizeBytes = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.i = variant;
    }
}
