/*
 * Property reference that splits an int flags word into two booleans and builds equality, hashing,
 * string form and reflection lookup on them. Bit 0 goes to the CallableReference constructor. Bit
 * 1 is kept in a; when it is set, compute returns this object instead of the superclass result,
 * and getReflected refuses to run.
 */
package kotlin.jvm.internal;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;
import reflection.PropertyElement;

public abstract class FlaggedPropertyReference extends CallableReference implements PropertyElement {
    public final boolean a;

    public FlaggedPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // Example: flags 3 passes true and sets a; flags 1 passes true with a false; flags 0
        // clears both.
        this.a = (flags & 2) == 2;
    }

    @Override
    public final KCallable compute() {
        if (this.a) {
            return this;
        }
        return super.compute();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FlaggedPropertyReference) {
            FlaggedPropertyReference that = (FlaggedPropertyReference) other;
            return getOwner().equals(that.getOwner()) && getName().equals(that.getName()) && getSignature().equals(that.getSignature()) && Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver());
        } else if (other instanceof PropertyElement) {
            // Another PropertyElement is asked to compare itself with this reference's computed
            // callable.
            return other.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Leaves out the bound receiver that equals also checks, so equal references still hash
        // alike.
        return getSignature().hashCode() + ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        KCallable computed = compute();
        if (computed != this) {
            return computed.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }

    @Override
    public final PropertyElement getReflected() {
        if (this.a) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        KCallable computed = compute();
        if (computed == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return (PropertyElement) computed;
    }
}
