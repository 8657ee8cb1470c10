package app.subtitle;

/**
 * Marks subtitle text that is not shown: it is cut out before the cue is built.
 */
public final class DeletedTextSpan {
}
