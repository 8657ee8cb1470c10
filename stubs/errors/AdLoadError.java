package errors;

/** Stand-in (Mobile Ads SDK): LoadAdError. */
public class AdLoadError extends app.ads2.AdError {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
