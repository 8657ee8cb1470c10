/*
 * Declares a single build method that produces a BuildResult.
 */
package app.track;

import app.result.BuildResult;

public interface Buildable {
    BuildResult build();
}
