package keys;

/** The base of the key parameters types (m11, u31). */
public class KeyParameters {
}
