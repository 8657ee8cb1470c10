/*
 * Bound property reference to a classSimpleName getter; calling it returns value() from the
 * concrete subclass, which must also implement ClassNameReference or the cast in invoke fails.
 */
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function0;
import naming.ClassNameReference;
import kotlin.reflect.KCallable;
import kotlinx.coroutines.DebugStringsKt;

public abstract class ClassSimpleNameReference extends FlaggedPropertyReference implements Function0 {
    public ClassSimpleNameReference(Object obj) {
        // Flags 1 sets only bit 0.
        super(obj, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionFactoryHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((ClassNameReference) this).value();
    }
}
