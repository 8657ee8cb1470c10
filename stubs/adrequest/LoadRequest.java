package adrequest;

import com.google.android.gms.ads.AdRequest;

/** Stand-in (Mobile Ads SDK): AdRequest under the name the app-open managers use. */
public final class LoadRequest extends AdRequest {
    /**
     * The builder is ignored, so none of its settings reach the request, unlike a built AdRequest.
     */
    public LoadRequest(RequestConfig builder) {
    }
}
