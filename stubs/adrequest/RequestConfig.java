package adrequest;

/** Stand-in (Mobile Ads SDK): AdRequest.Builder under the name the app-open managers use. */
public final class RequestConfig {
    public final int kind;

    public RequestConfig(int kind) {
        this.kind = kind;
    }
}
