package com.facebook.ads;

import android.content.res.Configuration;

import com.facebook.ads.internal.api.AdViewParentApi;

/**
 * Wraps an AdView and hands configuration changes back to it through AdView's static accessor.
 */
public final class a_2 implements AdViewParentApi {

    public final AdView a;

    public a_2(AdView adView) {
        this.a = adView;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AdView.access$001(a, newConfig);
    }
}
