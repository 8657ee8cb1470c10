package app.util;

import com.google.android.exoplayer2.util.Util;

/**
 * Array search helpers.
 */
public final class ArraySearch {
    // The index of the first element at or after value (after it when not inclusive); the array
    // length when there is none.
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        // false means the result is not clamped. For example, {10,20,30} with 35 gives 3, so
        // callers must check array.length.
        return Util.binarySearchCeil(array, value, inclusive, false);
    }
}
