package app.pairs;

/**
 * Values read from a parcel by case 9 of TypedParcelCreator, in its constructor order.
 */
public final class PairParcel {
    public final String text;
    public final int number;

    /**
     * Order follows case 9's reads: the text first, then the number.
     */
    public PairParcel(String text, int number) {
        this.text = text;
        this.number = number;
    }
}
