/*
 * Stand-in for the AppMetrica SDK (not served by any registry reached here). It keeps the
 * activation locally and, with auto tracking on, records the activity lifecycle through the
 * application's callbacks; nothing is sent anywhere.
 */
package io.appmetrica.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppMetrica {

    private static AppMetricaConfig activeConfig;
    private static final List<String> trackedEvents = new ArrayList<>();

    private AppMetrica() {
    }

    /**
     * Only stores the config and ignores the context, while the SDK's activate also starts its
     * reporting.
     */
    public static void activate(Context context, AppMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        if (activeConfig == null) {
            throw new IllegalStateException("AppMetrica is not activated");
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                trackedEvents.add("resumed " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                trackedEvents.add("paused " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
