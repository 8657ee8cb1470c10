package keys;

import com.google.android.gms.internal.ads.ol0;

/**
 * A key: its parameters, its key bytes and the id it must carry (null when none).
 */
public final class CryptoKey {
    public final KeyParameters parameters;
    public final ol0 keyBytes;
    public final Integer idRequirement;

    public CryptoKey(KeyParameters parameters, ol0 keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
