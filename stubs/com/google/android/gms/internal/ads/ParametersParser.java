/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Parses parameters from their serialized form. */
public interface ParametersParser {
    keys.KeyParameters parseParameters(ProtoParametersSerialization serialization) throws java.security.GeneralSecurityException;
}
