package app.result;

/**
 * What a Buildable produces.
 */
public interface BuildResult {
}
