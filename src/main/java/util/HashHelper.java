package util;

/**
 * One step of a running hash: adds the value's hash to the result so far, then multiplies.
 */
public final class HashHelper {
    public static int combine(Object value, int result, int multiplier) {
        // Overflow wraps silently; e.g. (1 + hash 5) * 31 = 186.
        return (result + value.hashCode()) * multiplier;
    }
}
