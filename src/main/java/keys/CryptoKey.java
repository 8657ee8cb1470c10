package keys;

import com.google.android.gms.internal.ads.ByteString;

/**
 * A key: its parameters, its key bytes and the id it must carry (null when none).
 */
public final class CryptoKey {
    public final KeyParameters parameters;
    public final ByteString keyBytes;
    /**
     * Boxed so that null can mean no id is required; unboxing without a null check throws.
     */
    public final Integer idRequirement;

    public CryptoKey(KeyParameters parameters, ByteString keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
