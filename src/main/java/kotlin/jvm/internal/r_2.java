package kotlin.jvm.internal;

/**
 * Renders a lambda as text through the reflection factory.
 */
public final class r_2 {
    public static String a(FunctionBase lambda) {
        return q_2.a.renderLambdaToString(lambda);
    }
}
