/*
 * Stand-in for a Google Mobile Ads internal callback type (not served by any registry reached
 * here): only what app.appevents implements or calls.
 */
package com.google.android.gms.internal.ads;

/** A call with no arguments. */
public interface NoArgCall {
    void call();
}
