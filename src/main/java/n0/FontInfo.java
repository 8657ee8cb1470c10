package n0;

import android.net.Uri;

/** androidx FontsContractCompat.FontInfo. */
public final class FontInfo {
    public final Uri uri;
    public final int ttcIndex, weight, resultCode;
    public final boolean italic;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
