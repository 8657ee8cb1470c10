package app.ids;

/**
 * Holds raw resource id values in a fixed order, so callers that index into this array depend on
 * that order.
 */
public abstract class ResourceIds {
    // Raw resource ids.
    public static final int[] resourceIds = {2130968714, 2130968837, 2130969455};
}
