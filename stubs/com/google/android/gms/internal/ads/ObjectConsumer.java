/*
 * Stand-in for a Google Mobile Ads internal callback type (not served by any registry reached
 * here): only what app.appevents implements or calls.
 */
package com.google.android.gms.internal.ads;

/** Takes one object. */
public interface ObjectConsumer {
    void accept(Object target);
}
