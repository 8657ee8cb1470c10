package kotlin.jvm.internal;

/**
 * Renders a lambda as text through the reflection factory.
 */
public final class LambdaRenderer {
    public static String a(FunctionBase lambda) {
        return ReflectionFactoryHolder.a.renderLambdaToString(lambda);
    }
}
