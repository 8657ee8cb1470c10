package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** Stand-in (Mobile Ads SDK): the SDK's background executor. */
public final class BackgroundExecutor {
    public static final Executor executor = Runnable::run;
}
