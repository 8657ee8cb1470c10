package keys;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.ol0;

/**
 * A key: its parameters, its key bytes and the id it must carry (null when none).
 */
public final class CryptoKey {
    public final f_2 parameters;
    public final ol0 keyBytes;
    public final Integer idRequirement;

    public CryptoKey(f_2 parameters, ol0 keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
