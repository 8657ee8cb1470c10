package j6;

/**
 * A callback with one call.
 */
public interface j_2 {
    void c();
}
