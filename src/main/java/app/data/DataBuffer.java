package app.data;

import lifecycle.Releasable;

import java.io.Closeable;

/**
 * Generic buffer interface for iterating over query results.
 */
public interface DataBuffer<T> extends Iterable<T>, Releasable, Closeable {
 
    /**
     * Returns the value at the given position.
     *
     * @param position The zero-based index of the value to get.
     * @return the value at the given position.
     */
    T get(int position);
 
    /**
     * Returns the count of values.
     *
     * @return the count of values.
     */
    int getCount();
}
