package kotlin.jvm.internal;

/**
 * The class that owns a property reference.
 */
public interface d_2 extends c_2 {
}
