package app.parcel;

import android.os.Bundle;

import java.util.HashSet;

/** Stand-in (Mobile Ads SDK): the request builder's data, test device ids and network extras. */
public final class AdRequestBuilder {
    public final HashSet<String> deviceIds = new HashSet<>();
    public final Bundle extrasBundle = new Bundle();
}
