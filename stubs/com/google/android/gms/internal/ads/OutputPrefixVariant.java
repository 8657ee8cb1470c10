/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** How a key marks its output: TINK, CRUNCHY or NO_PREFIX. */
public final class OutputPrefixVariant {
    public static final OutputPrefixVariant b = new OutputPrefixVariant("TINK");
    public static final OutputPrefixVariant c = new OutputPrefixVariant("CRUNCHY");
    public static final OutputPrefixVariant d = new OutputPrefixVariant("NO_PREFIX");

    private final String name;

    private OutputPrefixVariant(String name) {
        this.name = name;
    }

    // The variant for an output prefix type: 2 TINK, 4 RAW (no prefix), 5 CRUNCHY.
    public static OutputPrefixVariant of(int outputPrefix) throws java.security.GeneralSecurityException {
        switch (outputPrefix) {
            case 2:
                return b;
            case 4:
                return d;
            case 5:
                return c;
            default:
                throw new java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
