/*
 * Turns a string into a width by height BitGrid for a format, with hints.
 */
package barcode;

import java.util.Map;

/** zxing Writer. */
public interface BarcodeWriter {
    bitgrid.BitGrid encode(String contents, CodeFormat format, int width, int height, Map hints);
}
