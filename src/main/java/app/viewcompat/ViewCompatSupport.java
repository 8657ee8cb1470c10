package app.viewcompat;

import java.util.WeakHashMap;

/**
 * The view compatibility helpers' shared state: the animators kept per view.
 */
public final class ViewCompatSupport {
    /**
     * Keys are held weakly, so an entry does not keep its view alive.
     */
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
