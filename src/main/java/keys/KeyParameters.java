package keys;

/** The base of the key parameters types (AesGcmParameters, AesCmacParameters). */
public class KeyParameters {
}
