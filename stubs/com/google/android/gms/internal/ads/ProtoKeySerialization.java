/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** A key serialized as its type URL, key bytes, output prefix type and id requirement. */
public final class ProtoKeySerialization extends KeySerialization {
    public final String a;
    public final ByteString c;
    public final int e;
    public final Integer f;

    /**
     * Tink's create throws when the id requirement does not match the prefix type; there is no
     * such check here.
     */
    public ProtoKeySerialization(String typeUrl, ByteString value, int outputPrefix, Integer idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.e = outputPrefix;
        this.f = idRequirement;
    }
}
