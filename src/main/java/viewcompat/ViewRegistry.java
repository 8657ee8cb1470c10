package viewcompat;

import java.util.WeakHashMap;

/** androidx ViewCompat's view map. */
public final class ViewRegistry {
    /**
     * Weak keys: an entry goes once its view is otherwise unreachable.
     */
    public static final WeakHashMap views = new WeakHashMap();
}
