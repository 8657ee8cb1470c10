package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Base for function objects that report the fixed arity given at construction.
 */
public abstract class j_2 implements FunctionBase, Serializable {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // getClass() here only forces q_2.a to be non-null.
        q_2.a.getClass();
        String rendered = r_2.a(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
