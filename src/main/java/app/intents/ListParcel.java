package app.intents;

import java.util.ArrayList;

/**
 * Values read from a parcel by case 29 of TypedParcelCreator, in its constructor order.
 */
public final class ListParcel {
    public final ArrayList list;
    public final String text;

    /**
     * Order follows case 29's reads: the list, then the text.
     */
    public ListParcel(ArrayList list, String text) {
        this.list = list;
        this.text = text;
    }
}
