/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Serializes parameters. */
public interface ParametersSerializer {
    ProtoParametersSerialization serializeParameters(keys.KeyParameters parameters) throws java.security.GeneralSecurityException;
}
