package app.range;

/**
 * A range of values of type Float.
 */
final class FloatRange implements RangeTest {

    private final float lower;
    private final float upper;

    /**
     * Create a range from {@code lower} to {@code upper} inclusive.
     *
     * @param lower lower inclusive bound
     * @param upper upper inclusive bound
     */
    public FloatRange(float lower, float upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public boolean contains(Comparable value) {
        // value must be a Number. Any other type throws ClassCastException, and null throws
        // NullPointerException.
        return contains(((Number) value).floatValue());
    }

    /**
     * Check if {@code value} is in the range, including the bounds
     *
     * @param value the value to check
     * @return true if the value in within the bounds, including the bounds
     */
    public boolean contains(float value) {
        // A NaN value fails both comparisons, so it is never contained.
        return value >= lower && value <= upper;
    }

    /**
     * Check that the range is empty
     *
     * @return true unless {@code lower <= upper}
     */
    public boolean isEmpty() {
        // Written as a negation, not lower > upper, so that a NaN bound also counts as empty. For
        // example, NaN..1 is empty.
        return !(lower <= upper);
    }

    /**
     * Check for equality with another FloatRange
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatRange)) return false;

        // All empty ranges are equal whatever their bounds. This is why hashCode gives -1 for
        // every empty range.
        if (this.isEmpty() && ((FloatRange) other).isEmpty()) return true;

        return
            lower == ((FloatRange) other).lower &&
            upper == ((FloatRange) other).upper;
    }

    /**
     * Generate a hash value for the range
     */
    @Override
    public int hashCode() {
        if (isEmpty())
            return -1;
        else {
            // Bounds are hashed by their bit patterns. For example, 0..1 gives 0 * 31 +
            // 0x3F800000.
            return Float.floatToIntBits(lower) * 31 + Float.floatToIntBits(upper);
        }
    }

    /**
     * Stringify the range. Returns a string of the form:
     * {@code $lower..$upper}
     *
     * @return string representation of the range
     */
    @Override
    public String toString() {
        return lower + ".." + upper;
    }
}
