package app.intents;

import android.content.Intent;

/**
 * Values read from a parcel by case 28 of TypedParcelCreator, in its constructor order.
 */
public final class IntentParcel {
    public final int firstInt;
    public final int secondInt;
    public final Intent intent;

    /**
     * Parameters follow case 28's read order: two ints, then the intent.
     */
    public IntentParcel(int firstInt, int secondInt, Intent intent) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.intent = intent;
    }
}
