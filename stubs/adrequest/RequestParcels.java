package adrequest;

import android.content.Context;

import app.parcel.AdRequestData;

/** Stand-in (Mobile Ads SDK): turns a request into what the loader service takes. */
public final class RequestParcels {
    public static AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
