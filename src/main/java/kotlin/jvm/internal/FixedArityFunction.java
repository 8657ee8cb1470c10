/*
 * Base for function objects whose arity is fixed at construction and whose string form comes from
 * LambdaRenderer.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public abstract class FixedArityFunction implements FunctionBase, Serializable {
    private final int arity;

    public FixedArityFunction(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // getClass() here only forces ReflectionFactoryHolder.factory to be non-null.
        ReflectionFactoryHolder.factory.getClass();
        String rendered = LambdaRenderer.renderLambdaToString(this);
        // Throws NullPointerException if the renderer returns null, so toString never returns
        // null.
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
