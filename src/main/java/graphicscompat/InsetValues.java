package graphicscompat;

import java.util.Arrays;

/** androidx Insets: NONE is all zero. */
public final class InsetValues {
    /**
     * A fixed-size list: set() changes the one shared value, and add() or remove() throws.
     */
    public static final Object NONE = Arrays.asList(0, 0, 0, 0);
}
