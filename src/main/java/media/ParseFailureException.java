package media;

/** ExoPlayer ParserException: malformed or unsupported content. */
public final class ParseFailureException extends Exception {
    public final boolean malformed;

    private ParseFailureException(String message, Throwable cause, boolean malformed) {
        super(message, cause);
        this.malformed = malformed;
    }

    public static ParseFailureException malformed(String message, Throwable cause) {
        return new ParseFailureException(message, cause, true);
    }

    public static ParseFailureException unsupported(String message) {
        return new ParseFailureException(message, null, false);
    }
}
