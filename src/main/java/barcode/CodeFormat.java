package barcode;

/** zxing BarcodeFormat (the two the UPC-A writer names). */
public enum CodeFormat {
    /**
     * Only these two zxing formats have a value here.
     */
    UPC_A,
    EAN_13
}
