package core;

/**
 * Base of the binder contracts.
 */
public interface BaseBinder {
}
