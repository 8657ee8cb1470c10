package com.google.android.gms.ads;

/** Stand-in for AdRequest: the request the stand-in loads take (its content is not read). */
public class AdRequest {
    protected AdRequest() {
    }
}
