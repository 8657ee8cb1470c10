/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Parameters serialized as a key template. */
public final class ProtoParametersSerialization {
    public final KeyTemplate b;

    private ProtoParametersSerialization(KeyTemplate template) {
        this.b = template;
    }

    public static ProtoParametersSerialization a(KeyTemplate template) {
        return new ProtoParametersSerialization(template);
    }
}
