package res;

import android.util.TypedValue;

/** Per-thread TypedValue scratch space for resource lookups. */
public final class ResourceCache {

    /**
     * Each thread sees its own value, so threads never share one TypedValue.
     */
    public static final ThreadLocal<TypedValue> threadValues = new ThreadLocal<>();
}
