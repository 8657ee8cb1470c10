/*
 * Activates AppMetrica analytics with a config built from a key and turns on automatic activity
 * tracking; Application.onCreate runs before any activity of the process is created.
 */
package com.zenlavex.hdvideo.playvideo;

import android.app.Application;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

public class MyApplication extends Application {
   @Override
   public final void onCreate() {
      super.onCreate();
      AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());
      AppMetrica.enableActivityAutoTracking(this);
   }
}
