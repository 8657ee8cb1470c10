package kotlin.jvm.internal;

/**
 * Reference to a one-argument function of owner, bound to receiver.
 */
public abstract class UnaryFunctionReference extends FunctionReference {
    public UnaryFunctionReference(Object receiver, Class owner, String name, String signature) {
        // One argument, so the arity passed up is always 1.
        super(1, receiver, owner, name, signature, 0);
    }
}
