package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Iterates over a progression of ints.
 */
public final class IntRangeIterator extends IntIterator {

    private final int step;
    private final int end;
    private boolean hasMore;
    private int next;

    /**
     * Creates an iterator over a range of ints.
     *
     * If step is positive, the iteration is empty when start > end.
     * Otherwise, the iteration is empty when start < end.
     *
     * @param start First int in iteration
     * @param end Last int in iteration
     * @param step Interval between ints, if <> 0
     */
    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;

        // A step of 0 takes the non-positive branch, so it is tested like a descending step.
        this.hasMore = (step > 0) ? start <= end : start >= end;
        // When empty, next is set to end. The first nextInt then sees value == end with hasMore
        // false and throws.
        this.next = this.hasMore ? start : end;
    }

    /**
     * Get the next int in the iterator.
     */
    @Override
    public int nextInt() {
        int value = this.next;
        // Stops only on exact equality with end, so end must be start plus whole steps. For
        // example, start 1, end 7, step 3 yields 1, 4, 7.
        if (value == this.end) {
            if (!this.hasMore) throw new NoSuchElementException();
            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }
        return value;
    }

    /**
     * Whether more values remain.
     */
    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
