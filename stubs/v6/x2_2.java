package v6;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel. */
public final class x2_2 {
    public final p6.r_2 options;

    public x2_2(p6.r_2 options) {
        this.options = options;
    }
}
