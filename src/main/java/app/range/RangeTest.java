package app.range;

/**
 * A simple interface for testing whether a value is within a certain range.
 */
public interface RangeTest {

    /**
     * Implementations may cast value to their own type; FloatRange needs a Number.
     */
    boolean contains(Comparable value);
}
