/*
 * Null-tolerant equality: two nulls are equal; otherwise a's equals decides.
 */
package compat;

/** androidx ObjectsCompat.equals. */
public final class ObjectHelper {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
