/*
 * Stores each parameter of an install referrer query in AppPrefs, schedules work for
 * TrDataManager, and then calls callback.fetchData. Each key=value pair becomes one string
 * preference under its raw key, with the value URL-decoded.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.internal.ads.AppPrefs;
import com.zenlavex.hdvideo.playvideo.ads.TrDataManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import jobs.TaskEnqueuer;

import referrer.ReferrerCallback;

public abstract class ReferrerParser {
    public static void parseReferrerAndStore(Context context, String url, ReferrerCallback callback) {
        // Stores every key=value pair of the referrer query
        try {
            // Example: "utm_source=x&utm_medium=y%20z" writes utm_source as "x" and utm_medium as
            // "y z". Empty pairs and pairs without "=" are skipped. The split limit of 2 keeps any
            // later "=" inside the value.
            for (String pair : url.split("&")) {
                if (pair != null && !pair.isEmpty()) {
                    String[] index = pair.split("=", 2);
                    if (index.length == 2) {
                        String key = index[0];
                        String value;
                        try {
                            value = URLDecoder.decode(index[1], "UTF-8");
                        } catch (IllegalArgumentException malformed) {
                            // A "%" not followed by two hex digits: the value is kept as sent.
                            value = index[1];
                        }
                        // A repeated key overwrites the earlier one, so its last occurrence wins.
                        AppPrefs.writeString(context, key, value);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the JVM, so this wrap only satisfies the checked
            // exception.
            throw new RuntimeException(e);
        }

        Context appContext = context.getApplicationContext();
        Intent jobIntent = new Intent();
        ComponentName componentName = new ComponentName(appContext, TrDataManager.class);
        // The enqueue happens under TrDataManager.LOCK, with job id 1000 given both when the
        // enqueuer is obtained and in ensureJobId.
        synchronized (TrDataManager.LOCK) {
            TaskEnqueuer workEnqueuer = TrDataManager.getWorkEnqueuer(appContext, componentName, true, 1000);
            workEnqueuer.ensureJobId(1000);
            workEnqueuer.enqueueWork(jobIntent);
        }
        // fetchData runs once the work is enqueued, without waiting for that work to finish.
        callback.fetchData();
    }
}
