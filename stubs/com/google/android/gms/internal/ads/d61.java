/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds a key template. */
public final class d61 {
    private final e61 template = new e61();

    public void h(String typeUrl) {
        template.typeUrl = typeUrl;
    }

    public void i(ol0 value) {
        template.value = value;
    }

    public void g(int outputPrefix) {
        template.outputPrefix = outputPrefix;
    }

    public Object c() {
        return template;
    }
}
