/*
 * Bundles a status code, the fonts found and an int kind, all set once by the constructor. It has
 * no logic of its own.
 */
package com.google.android.gms.internal.ads;

import androidx.core.provider.FontsContractCompat.FontInfo;

/** androidx FontsContractCompat.FontFamilyResult, merged into the SDK's package. */
public final class FontFetchResult {
    public final int statusCode;
    public final FontInfo[] fonts;
    public final int kind;

    public FontFetchResult(int statusCode, FontInfo[] fonts, int kind) {
        this.statusCode = statusCode;
        this.fonts = fonts;
        this.kind = kind;
    }
}
