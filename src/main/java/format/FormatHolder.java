package format;

/**
 * Receives a stream's format when a read yields one instead of a sample.
 */
public final class FormatHolder {
}
