/*
 * Stand-in for a Google Mobile Ads internal (its bundled key-management code; not served by any
 * registry reached here): only what app.appevents calls.
 */
package com.google.android.gms.internal.ads;

/** How a key marks its output: TINK, CRUNCHY or NO_PREFIX. */
public final class l11 {
    public static final l11 b = new l11("TINK");
    public static final l11 c = new l11("CRUNCHY");
    public static final l11 d = new l11("NO_PREFIX");

    private final String name;

    private l11(String name) {
        this.name = name;
    }

    // The variant for an output prefix type: 2 TINK, 4 RAW (no prefix), 5 CRUNCHY.
    public static l11 of(int outputPrefix) throws java.security.GeneralSecurityException {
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
