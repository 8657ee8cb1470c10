/*
 * Wraps request data built from an AdHelper whose delegate must be an AdRequestBuilder.
 */
package app.ads2;

import app.parcel.AdRequestBuilder;
import app.parcel.AdRequestData;

public final class AdRequestHolder extends com.google.android.gms.ads.AdRequest {

  public final AdRequestData adRequest;

  public AdRequestHolder(AdHelper adHelper) {
    adRequest = new AdRequestData((AdRequestBuilder) adHelper.delegate);
  }
}
