package kotlin.jvm.internal;

/**
 * The class that owns a property reference.
 */
public interface PropertyOwnerContainer extends JavaClassContainer {
}
