package app.message;

/**
 * A bar shown for a while; managerCallback is how the bar manager reaches it.
 */
public class TransientBar {
    /**
     * The bar manager matches the current bar by this object's identity.
     */
    public BarCallback managerCallback;
}
