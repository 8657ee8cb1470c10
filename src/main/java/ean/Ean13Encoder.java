package ean;

import java.util.Map;

import barcode.CodeFormat;
import bitgrid.BitGrid;

/** zxing EAN13Writer; nothing in the app encodes, so it gives an empty grid of the asked size. */
public final class Ean13Encoder {
    public final int kind;

    public Ean13Encoder(int kind) {
        this.kind = kind;
    }

    /**
     * contents, format and hints are ignored, so any input gives a new width-by-height grid.
     */
    public BitGrid encode(String contents, CodeFormat format, int width, int height, Map hints) {
        return new BitGrid(width, height);
    }
}
