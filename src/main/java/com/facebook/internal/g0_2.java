package com.facebook.internal;

/**
 * Looks up the app settings fetched for an application id; null when none are known.
 */
public final class g0_2 {
    public static e0_2 h(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        return settings == null ? null : new e0_2(settings.supportsImplicitLogging());
    }
}
