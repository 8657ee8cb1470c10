package kotlin.jvm.internal;

/**
 * Holds the reflection factory the references and lambdas here use.
 */
public final class ReflectionFactoryHolder {
    /**
     * Final and created when the class loads, so every caller shares one factory.
     */
    public static final ReflectionFactory factory = new ReflectionFactory();
}
