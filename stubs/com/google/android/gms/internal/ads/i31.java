/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Parameters serialized as a key template. */
public final class i31 {
    public final e61 b;

    private i31(e61 template) {
        this.b = template;
    }

    public static i31 a(e61 template) {
        return new i31(template);
    }
}
