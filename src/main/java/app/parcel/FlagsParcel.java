package app.parcel;

/**
 * Values read from a parcel by case 1 of TypedParcelCreator, in its constructor order.
 */
public final class FlagsParcel {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public FlagsParcel(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    /** The Mobile Ads VideoOptionsParcel of the native ad options AdsHelper builds. */
    public FlagsParcel(app.ads2.AdOptionsHolder options) {
        // The third flag is always false here; only startMuted and returnUrls come from the
        // options.
        this(options.config.startMuted, options.config.returnUrls, false);
    }
}
