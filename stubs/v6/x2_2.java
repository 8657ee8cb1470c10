package v6;

/** Stand-in (Mobile Ads SDK): VideoOptionsParcel. */
public class x2_2 {
    public final Object options;

    public x2_2(p6.r_2 options) {
        this.options = options;
    }

    protected x2_2(Object options) {
        this.options = options;
    }
}
