package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import reflection.ReceiverPropertyElement;

/**
 * Property reference named "instance" on owner.a(), with no bound receiver and no flags set.
 */
public final class m_2 extends n_2 implements ReceiverPropertyElement {
    public m_2(d_2 owner) {
        super(CallableReference.NO_RECEIVER, owner.a(), "instance", "getInstance()Lcom/facebook/login/DeviceLoginManager;", 0);
    }

    public final void b() {
        ((m_2) getReflected()).b();
    }

    @Override
    public final KCallable computeReflected() {
        q_2.a.getClass();
        return this;
    }

    /**
     * Never returns normally: after b() it always throws.
     */
    @Override
    public final Object invoke(Object obj) {
        b();
        throw null;
    }
}
