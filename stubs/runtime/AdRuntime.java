package runtime;

/** Stand-in (Mobile Ads SDK): the SDK runtime and its error reporter. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable t) {
            android.util.Log.e("Ads", where, t);
        }
    }
}
