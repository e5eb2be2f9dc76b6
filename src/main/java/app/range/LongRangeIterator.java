package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/**
 * Iterates over a progression of longs.
 */
public final class LongRangeIterator extends LongIterator {

    private final long step;
    private final long end;
    private boolean hasMore;
    private long next;

    /**
     * Creates an iterator over a range of longs.
     *
     * If step is positive, the iteration is empty when start > end.
     * Otherwise, the iteration is empty when start < end.
     *
     * @param start First long in iteration
     * @param end Last long in iteration
     * @param step Interval between longs, if <> 0
     */
    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;

        // A step of 0 takes the non-positive branch, so it is tested like a descending step.
        this.hasMore = (step > 0) ? start <= end : start >= end;
        // When empty, next is set to end. The first nextLong then sees value == end with hasMore
        // false and throws.
        this.next = this.hasMore ? start : end;
    }

    /**
     * Get the next Long in the iterator.
     */
    @Override
    public long nextLong() {
        long value = this.next;
        // Stops only on exact equality with end, so end must be start plus whole steps. For
        // example, start 10, end 0, step -5 yields 10, 5, 0.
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
