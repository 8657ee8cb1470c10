package support;

/** A holder of one listener or store (ListenerHolder). */
public interface Holder {
}
