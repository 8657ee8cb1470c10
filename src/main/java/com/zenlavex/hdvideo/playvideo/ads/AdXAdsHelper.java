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

public final class AdXAdsHelper {
/**
 * Keeps one app-open ad ready and shows it when the app returns to the foreground. It tracks the
 * visible activity through activity callbacks and hears foreground events through process
 * lifecycle events.
 */
public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public ha_2 appOpenAd = null;
    public Activity currentActivity;
    public final Application application;

    public AppOpenManager(Activity activity) {
        application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        // Registers for process-wide lifecycle events, so onMoveToForeground runs when the whole
        // app comes to the foreground, not on each activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // No ad while no activity is tracked, while a splash is showing, or over MainActivity.
        if (currentActivity != null && !AdDisplayManager.splashShown && !(currentActivity instanceof MainActivity) ) {
            if (appOpenAd != null) {
                // A loaded ad is shown after a 500 ms delay on the main thread. With no ad, a new
                // load starts, and the ad is shown on a later return.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(4, this), 500);
            } else {
                loadAd();
            }
        }
    }

    public final void loadAd() {
        AdHolder holder = new AdHolder(0,this);
        String db= ld1.E(application,"key_ads_adx_app_open","");
        // An empty setting means no ad unit is configured, so nothing loads.
        if(db.isEmpty())return;
        // Rotate through the configured ad unit ids on each load
        String[] listOpen=db.split("_-_");
        // The shared counter moves before it is used, so consecutive loads cycle through the ids.
        // For example, with three ids, loads use indexes 1, 2, 0, 1 and so on, starting from a
        // counter of 0.
        AdDisplayManager.appOpenRotation++;
        // Wraps around when the counter passes the end. This also covers a list that got shorter
        // since the last load.
        if (AdDisplayManager.appOpenRotation >= listOpen.length)AdDisplayManager.appOpenRotation = 0;
        LoadRequest request = new LoadRequest(new RequestConfig(0));
        ha_2.a(application, listOpen[AdDisplayManager.appOpenRotation], request,holder);
    }

    @Override
    public final void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public final void onActivityResumed(Activity activity) { currentActivity = activity; }

    /**
     * Any destroyed activity clears the reference, even when it is not the current one. That stops
     * a finished activity from being kept alive or used for display.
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
