package kotlin.jvm.internal;

/**
 * Renders a lambda as text through the reflection factory.
 */
public final class LambdaRenderer {
    public static String renderLambdaToString(FunctionBase lambda) {
        // Reads the shared factory on every call; the holder sets it once when its class loads.
        return ReflectionFactoryHolder.factory.renderLambdaToString(lambda);
    }
}
