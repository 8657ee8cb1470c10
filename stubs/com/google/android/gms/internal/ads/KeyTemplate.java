/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** A key template: type URL, serialized key format and output prefix type. */
public final class KeyTemplate {
    public String typeUrl = "";
    public ByteString value = ByteString.i(new byte[0]);
    public int outputPrefix;

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder();
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public ByteString A() {
        return value;
    }

    public int getOutputPrefixType() {
        return outputPrefix;
    }
}
