/*
 * Walks a DataBuffer by index from 0 to getCount() minus 1, reading each element through get;
 * removal is not supported.
 */
package app.data;

import util.Checks;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class DataBufferIterator<T> implements Iterator<T> {
 
    protected final DataBuffer<T> buffer;
    protected int position;
 
    public DataBufferIterator(DataBuffer<T> buffer) {
        this.buffer = Checks.checkNotNull(buffer);
        // Starting at -1 makes the first next() pre-increment to index 0.
        this.position = -1;
    }
 
    @Override
    public final boolean hasNext() {
        // The count is re-read on each call. With a count of 3, hasNext is true at positions -1, 0
        // and 1, so indexes 0 to 2 are returned.
        return position < buffer.getCount() - 1;
    }
 
    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
        }
        return buffer.get(++position);
    }
 
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
    }
}
