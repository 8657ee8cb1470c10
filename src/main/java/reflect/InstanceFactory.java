package reflect;

/** Gson ObjectConstructor. */
public interface InstanceFactory {
    /**
     * Returns an instance of the type this factory was made for.
     */
    Object construct();
}
