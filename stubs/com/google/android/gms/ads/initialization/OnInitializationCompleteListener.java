package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
