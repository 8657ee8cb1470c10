/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** A key template: type URL, serialized key format and output prefix type. */
public final class e61 {
    public String typeUrl = "";
    public ol0 value = ol0.i(new byte[0]);
    public int outputPrefix;

    public static d61 v() {
        return new d61();
    }

    public String B() {
        return typeUrl;
    }

    public ol0 A() {
        return value;
    }

    public int z() {
        return outputPrefix;
    }
}
