/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds AES-GCM parameters: key size, IV size (c), tag size (d) and variant (e). */
public final class AesGcmParametersBuilder {
    private int keySize;
    public int c;
    public int d;
    public OutputPrefixVariant e;

    public AesGcmParametersBuilder(Object unused) {
    }

    public void setKeySizeBytes(int keySize) {
        this.keySize = keySize;
    }

    /**
     * Nothing is checked here; Tink accepts only 16-, 24- or 32-byte keys.
     */
    public AesGcmParameters build() {
        return new AesGcmParameters(keySize, c, d, e);
    }
}
