/*
 * Unbound reference to an instance getter on the Class supplied by a PropertyOwnerContainer,
 * created with flags 0, so both flag bits are clear and compute defers to CallableReference.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import reflection.ReceiverPropertyElement;

public final class InstancePropertyReference extends FlaggedPropertyReference implements ReceiverPropertyElement {
    public InstancePropertyReference(PropertyOwnerContainer owner) {
        super(CallableReference.NO_RECEIVER, owner.a(), "instance", "getInstance()Lcom/facebook/login/DeviceLoginManager;", 0);
    }

    public final void b() {
        ((InstancePropertyReference) getReflected()).b();
    }

    @Override
    public final KCallable computeReflected() {
        // Returns itself rather than a separate reflected object.
        ReflectionFactoryHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        b();
        throw null;
    }
}
