package core;

/**
 * Base of the listener contracts.
 */
public interface BaseListener {
}
