package com.zenlavex.hdvideo.playvideo.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.ha_2;
import com.google.android.gms.internal.ads.ld1;
import com.zenlavex.hdvideo.playvideo.MainActivity;

import app.ads.AdDisplayManager;
import app.ads.AdHolder;

import tasks.TaskRunnable;

import adrequest.LoadRequest;
import adrequest.RequestConfig;

public final class AdmobAdsHelper {
/**
 * Same flow as the AdX manager, but it reads the same "key_ads_adx_app_open" setting. It differs
 * only in the holder and task codes.
 */
public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public ha_2 appOpenAd = null;
    public Activity currentActivity;
    public final Application application;

    public AppOpenManager(Activity activity) {
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        // Process-level registration, so onStart follows whole-app foreground moves.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Skipped when no activity is tracked, during the splash, or over MainActivity.
        if (currentActivity != null && !AdDisplayManager.splashShown && !(currentActivity instanceof MainActivity) ) {
            if (appOpenAd != null) {
                // Shows a ready ad after 500 ms on the main looper. Otherwise it loads one for the
                // next foreground event.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(5, this), 500);
            } else {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        AdHolder holder = new AdHolder(1,this);
        String db= ld1.E(application,"key_ads_adx_app_open","");
        if(db.isEmpty())return;
        // Rotate through the configured ad unit ids on each load
        String[] listOpen=db.split("_-_");
        // The rotation counter is shared with the AdX manager, so loads from both managers advance
        // the same index.
        AdDisplayManager.appOpenRotation++;
        // Reset to 0 once it passes the last id, so indexing stays in bounds even if the list
        // shrank.
        if (AdDisplayManager.appOpenRotation >= listOpen.length)AdDisplayManager.appOpenRotation = 0;
        LoadRequest request = new LoadRequest(new RequestConfig(0));
        ha_2.a(application, listOpen[AdDisplayManager.appOpenRotation], request,holder);
    }

    @Override
    public final void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public final void onActivityResumed(Activity activity) { currentActivity = activity; }

    /**
     * Cleared on any destroy so that a dead activity is not kept.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) { currentActivity = null; }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
}
