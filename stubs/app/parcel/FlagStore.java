package app.parcel;

import com.google.android.gms.internal.ads.AdFlag;

/** Stand-in (Mobile Ads SDK): the SDK's flag store; each flag reads its default. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final FlagStore flags = this;

    public Object read(AdFlag flag) {
        return flag.get();
    }
}
