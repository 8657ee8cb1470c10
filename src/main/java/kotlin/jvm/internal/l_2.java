package kotlin.jvm.internal;

import functions.NoArgFunction;
import naming.ClassNameReference;
import reflection.CallableElement;
import text.DebugNames;

/**
 * Reference to the classSimpleName getter on DebugNames; flags 1 sets only the low bit.
 */
public abstract class l_2 extends n_2 implements NoArgFunction {
    public l_2(Object obj) {
        super(obj, DebugNames.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final CallableElement computeReflected() {
        q_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // Subclasses must also implement ClassNameReference, or this cast fails.
        return ((ClassNameReference) this).value();
    }
}
