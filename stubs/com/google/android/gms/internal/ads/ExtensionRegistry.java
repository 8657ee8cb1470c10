/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** Extensions offered to a parser; none are known here. */
public final class ExtensionRegistry {
    public static final ExtensionRegistry b = new ExtensionRegistry();
}
