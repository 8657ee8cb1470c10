/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds AES-CMAC parameters: key size, tag size and variant (d). */
public final class AesCmacParametersBuilder {
    private int keySize;
    private int tagSize;
    public OutputPrefixVariant d;

    public void d(int keySize) {
        this.keySize = keySize;
    }

    public void setTagSizeBytes(int tagSize) {
        this.tagSize = tagSize;
    }

    /**
     * Nothing is checked here; Tink accepts only 16- or 32-byte keys and 10 to 16-byte tags.
     */
    public AesCmacParameters build() {
        return new AesCmacParameters(keySize, tagSize, d);
    }
}
