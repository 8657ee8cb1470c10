/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Builds a key template. */
public final class KeyTemplateBuilder {
    /**
     * Setters called after c() change the template it returned; protobuf builds a copy.
     */
    private final KeyTemplate template = new KeyTemplate();

    public void setTypeUrl(String typeUrl) {
        template.typeUrl = typeUrl;
    }

    public void i(ByteString value) {
        template.value = value;
    }

    public void setOutputPrefixType(int outputPrefix) {
        template.outputPrefix = outputPrefix;
    }

    public Object c() {
        return template;
    }
}
