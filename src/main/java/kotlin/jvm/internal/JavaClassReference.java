/*
 * Wraps a Java Class as a declaration container, taking equality and hashing from the wrapped
 * class, with a toString that notes reflection is unavailable.
 */
package kotlin.jvm.internal;


public final class JavaClassReference implements JavaClassContainer {
    public final Class a;

    @Override
    public final boolean equals(Object other) {
        return (other instanceof JavaClassReference) && Intrinsics.areEqual(this.a, ((JavaClassReference) other).a);
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }

    public JavaClassReference(Class jClass) {
        // Rejects null up front, so hashCode and toString can use a without checks.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.a = jClass;
    }
}
