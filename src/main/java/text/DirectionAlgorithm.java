package text;

/**
 * Finds the direction of the first count characters of a text: 0 right-to-left, 1 left-to-right,
 * 2 when no strong character decides it.
 */
public interface DirectionAlgorithm {
    /**
     * count may be less than the text's length; characters past it are ignored.
     */
    int checkDirection(CharSequence text, int count);
}
