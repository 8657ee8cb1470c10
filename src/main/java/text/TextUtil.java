/*
 * Joins a string with an int or with another string by plain concatenation.
 */
package text;

/** String concatenation helpers. */
public final class TextUtil {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
