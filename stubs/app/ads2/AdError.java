package app.ads2;

/** Stand-in (Mobile Ads SDK): AdError. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
