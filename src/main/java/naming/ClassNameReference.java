package naming;

/**
 * A reference that yields the value it names.
 */
public interface ClassNameReference {
    /**
     * Each call yields the value the reference names.
     */
    Object value();
}
